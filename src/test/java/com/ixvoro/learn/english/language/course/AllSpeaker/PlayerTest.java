/*
 * Checks the audio controls of a phrase row against Robolectric's shadow media player. Before each
 * test the local web API server starts, every MediaPlayer the app creates is recorded in creation
 * order, and the phrase screen for topic 11 is opened with its rows fetched. After each test the
 * server stops. Each test taps a control, waits out the "Please Wait" dialog, and then inspects
 * the player that the tap created.
 */
package com.ixvoro.learn.english.language.course.AllSpeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvoro.learn.english.language.course.CategoryDetails.Cate_Details;
import com.ixvoro.learn.english.language.course.Other.URL;
import com.ixvoro.learn.english.language.course.R;
import com.ixvoro.learn.english.language.course.Screens;
import com.sun.net.httpserver.HttpServer;

import englishspeak.WebApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private HttpServer server;
    /**
     * Filled by the create listener, so index i is the i-th player created in a test; the loop
     * below relies on each tap creating exactly one new player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Cate_Details phrases;

    @Before
    public void openPhrases() throws Exception {
        server = WebApiServer.start();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        phrases = Screens.fetch(Cate_Details.class, new Intent().putExtra("ID", "11").putExtra("Title", "Office"));
    }

    @After
    public void stopWebApi() {
        server.stop(0);
    }

    @Test
    public void speakersAndButtonsPlayTheirSidesAudio() throws Exception {
        // Registers 1000 ms of media with no preparation delay for each file, so the shadow player
        // can load it and play it to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL.str_AudioURL + "hi_101.mp3"), new MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL.str_AudioURL + "en_101.mp3"), new MediaInfo(1000, 0));
        View row = Screens.rows(phrases).get(0);

        int[] taps = {R.id.eng_speaker, R.id.btn_eng, R.id.hindi_speaker, R.id.btn_hindi};
        // Parallel to taps: tap i must play plays[i], so the two English controls play en_101.mp3
        // and the two Hindi ones play hi_101.mp3.
        String[] plays = {"en_101.mp3", "en_101.mp3", "hi_101.mp3", "hi_101.mp3"};
        for (int i = 0; i < taps.length; i++) {
            row.findViewById(taps[i]).performClick();
            ProgressDialog pleaseWait = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(pleaseWait.isShowing());
            assertEquals("Please Wait....", shadowOf(pleaseWait).getMessage());
            Screens.waitWhilePleaseWait();
            assertFalse(pleaseWait.isShowing());
            assertEquals(DataSource.toDataSource(URL.str_AudioURL + plays[i]), players.get(i).getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(i).getState());
            // Advancing the main looper by the full 1000 ms of media lets playback complete; END
            // means the app has released that player by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(ShadowMediaPlayer.State.END, players.get(i).getState());
        }
    }

    @Test
    public void audioThatFailsToLoadIsReleasedNotStarted() throws Exception {
        // Makes setDataSource for this URL throw, so the player can never be prepared.
        ShadowMediaPlayer.addException(DataSource.toDataSource(URL.str_AudioURL + "en_101.mp3"), new IOException("network error"));

        Screens.rows(phrases).get(0).findViewById(R.id.eng_speaker).performClick();
        Screens.waitWhilePleaseWait();
        // The first player created must be released (END) and must never have reached STARTED.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
