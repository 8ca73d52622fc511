/*
 * Loads and plays one audio clip from a URL without blocking the screen, showing a wait dialog on
 * the given Cate_Details screen while the clip is prepared. The URL is passed as the first
 * argument to execute. doInBackground sets it as the data source and prepares the player off the
 * main thread, returning whether that worked. onPostExecute then closes the dialog and either
 * starts playback or releases the player. AsyncTask allows one execute per instance, so each clip
 * needs a new Player.
 */
package com.ixvoro.learn.english.language.course.AllSpeaker;

import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;

import com.ixvoro.learn.english.language.course.CategoryDetails.Cate_Details;

import java.io.IOException;

public class Player extends AsyncTask<String, Void, Boolean> {
	private MediaPlayer mediaPlayer;
	private ProgressDialog dialog;
	private Cate_Details activity;
	public Player(Cate_Details activity) {
		this.activity = activity;

		this.dialog = new ProgressDialog(activity);
		this.mediaPlayer = new MediaPlayer();
		// The stream type is chosen here, before any data source is set and before prepare is
		// called.
		this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.dialog.setMessage("Please Wait....");
		// The dialog cannot be dismissed by the user; only onPostExecute closes it once preparing
		// has finished.
		this.dialog.setCancelable(false);
		this.dialog.show();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		Boolean prepared;
		try {
			this.mediaPlayer.setDataSource(params[0]);
	        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		         @Override
		         public void onCompletion(MediaPlayer mp) {
		        	 // After playback the player is used up: stop, reset and release it.
		        	 mediaPlayer.stop();
		        	 mediaPlayer.reset();
		        	 mediaPlayer.release();
		         }

		});
	        // prepare blocks until the clip can play, which is why it runs in the background; any
	        // of the four caught exceptions turns the result into false.
	        this.mediaPlayer.prepare();

	        prepared = true;
		} catch (IllegalArgumentException e) {
			Log.d("IllegarArgument", e.getMessage());
			prepared = false;
			e.printStackTrace();
		} catch (SecurityException e) {
			prepared = false;
			e.printStackTrace();
		} catch (IllegalStateException e) {
			prepared = false;
			e.printStackTrace();
		} catch (IOException e) {
			prepared = false;
			e.printStackTrace();
		}

		return prepared;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		// Checks that the dialog is still showing before cancelling it.
		if (this.dialog.isShowing()) {
			this.dialog.cancel();
		}
		  Log.d("Prepared", "//" + result);
		 if (result) {
			 this.mediaPlayer.start();
		 } else {
			 // A failed prepare means playback never started, so the completion listener will not
			 // run and the player is released here instead.
			 this.mediaPlayer.release();
		 }
		}
}
