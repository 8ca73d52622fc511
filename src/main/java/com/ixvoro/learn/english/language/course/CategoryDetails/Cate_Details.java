/*
 * Shows the detail entries of one subcategory. The entries are fetched as a JSON array on a
 * background thread and listed in a single-column RecyclerView. onCreate reads the "ID" and
 * "Title" extras, shows a progress dialog and, when the network check passes, starts
 * Category_Details. That thread fills Eng_Details and signals the main-thread handler with 0 to
 * bind English_Details_Adapter or 1 to show an error dialog. The handler dismisses the progress
 * dialog on both paths, and both back and up simply finish the activity.
 */
package com.ixvoro.learn.english.language.course.CategoryDetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ixvoro.learn.english.language.course.Adapter.English_Details_Adapter;
import com.ixvoro.learn.english.language.course.Adapter.OnItemClickListener;
import com.ixvoro.learn.english.language.course.GetterSetter.Eng_Details_GS;
import com.ixvoro.learn.english.language.course.GetterSetter.English_Category;
import com.ixvoro.learn.english.language.course.GetterSetter.MainCategory;
import com.ixvoro.learn.english.language.course.InternetConnection;
import com.ixvoro.learn.english.language.course.Json.AllWebservice;
import com.ixvoro.learn.english.language.course.Other.URL;
import com.ixvoro.learn.english.language.course.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cate_Details extends AppCompatActivity {

    private Activity mActivity;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private English_Details_Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private Toolbar mToolbar;
    private InternetConnection intConnection;
    /**
     * str_ID selects the subcategory to fetch and str_Title becomes the toolbar title; both stay
     * null if the intent carries no extras.
     */
    private String str_ID,str_Title,BackID,BackName;
    ProgressDialog dialogs;
    /**
     * Filled by the worker thread and handed to the adapter only after message 0, so the adapter
     * sees the complete list.
     */
    ArrayList<Eng_Details_GS> Eng_Details = null;
    /**
     * Becomes false when the response is empty or contains a non-object element, which makes the
     * worker send message 1.
     */
    boolean valid_json = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cate_details);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            str_ID= b.getString("ID");
            str_Title=b.getString("Title");
        }
        Log.v("log_tag", "Cate ID " +str_ID);
        mContext = getApplicationContext();
        mActivity = this;
        intConnection = new InternetConnection();
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mToolbar = findViewById(R.id.technique_five_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(str_Title);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ToolBarBG)));
        setSupportActionBar(mToolbar);



        // Span count 1 gives a single vertical column of entries.
        mLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        Eng_Details = new ArrayList<Eng_Details_GS>();
        dialogs = ProgressDialog.show(this, "", "Please Wait......", true);

        // When offline the request is skipped, the progress dialog is dismissed at once, and the
        // alert's OK closes this screen.
        if (intConnection.isNetworkAvailable(getApplicationContext())){
            new Category_Details().start();
        } else{
            Alert_dialog();
            dialogs.dismiss();
        }

        // The ads SDK is initialised before the banner ad request is made.
        String app_id=getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(getApplicationContext(),app_id);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Offline alert: its only button finishes the activity.
     */
    private void Alert_dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Connection Error");
        builder.setMessage("Please Check your internet connection");
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.show();
    }

    /**
     * Failure alert after a bad or missing response: OK keeps the screen open, Cancel finishes it.
     */
    private void Alert_Dialog_Connection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Connection Error");
        builder.setMessage("Some Problem on Internet Connections");
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.show();
    }

    /**
     * Up arrow and back both just finish, returning to the activity below this one on the back
     * stack.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();

    }


    /**
     * Built on the main thread during construction, so messages from the worker are handled there
     * and can update the RecyclerView.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The adapter receives this activity as well as the application context.
                mAdapter = new English_Details_Adapter(mContext, Eng_Details, Cate_Details.this);
                mRecyclerView.setAdapter(mAdapter);

                // All three callbacks are empty, so row taps trigger nothing through this
                // listener.
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onEnglishClick(English_Category item) {


                    }

                    @Override
                    public void onEnglishDetailsClick(Eng_Details_GS item) {

                    }

                    @Override
                    public void onItemClick(MainCategory item) {

                    }
                });
            } else if (msg.what == 1) {
                Alert_Dialog_Connection();
            }
            // Runs for both messages so the spinner is closed whether the list loaded or an error
            // dialog appeared.
            dialogs.dismiss();
        }
    };


    /**
     * Fetches the subcategory's entries off the main thread and converts each element into an
     * Eng_Details_GS before notifying the handler.
     */
    class Category_Details extends Thread {

        @Override
        public void run() {
            try {
                // The subcategory ID is appended as the subcategory query parameter; a null result
                // is reported as message 1.
                JSONArray json_Main = AllWebservice.getJSONfromURL(URL.str_CategoryDetails + "subcategory="+str_ID);
                if (json_Main !=null){
                    // Example: an empty array [] gives null here, so valid_json becomes false and
                    // message 1 is sent.
                    JSONObject json_First = json_Main.optJSONObject(0);
                    if (json_First !=null){
                        valid_json = true;
                        for (int i = 0; i < json_Main.length(); i++) {
                            JSONObject jsonObject = json_Main.optJSONObject(i);
                            // A non-object element stops the loop; entries parsed before it remain
                            // in Eng_Details, but message 1 is sent and they are not bound.
                            if (jsonObject==null){
                                valid_json = false;
                                break;
                            }
                            Eng_Details_GS detail = new Eng_Details_GS();
                            // Each of the eleven keys is read with getString, so a missing key
                            // throws JSONException and is reported as message 1 from the catch
                            // block.
                            detail.setStr_ID(jsonObject.getString("id"));
                            detail.setStr_LangTextFrom(jsonObject.getString("lang_text_from"));
                            detail.setStr_LangTextTo(jsonObject.getString("lang_text_to"));
                            detail.setStr_PhoneticText(jsonObject.getString("phonetic_text"));
                            detail.setStr_AudioFrom(jsonObject.getString("audio_from"));
                            detail.setStr_AudioTo(jsonObject.getString("audio_to"));
                            detail.setStr_Type(jsonObject.getString("type"));
                            detail.setStr_Level(jsonObject.getString("level"));
                            detail.setStr_Tag(jsonObject.getString("tag"));
                            detail.setStr_Category(jsonObject.getString("category"));
                            detail.setStr_SubCategory(jsonObject.getString("subcategory"));
                            Eng_Details.add(detail);
                            valid_json = true;
                        }
                    }else{
                        valid_json = false;
                    }
                    if (valid_json){
                        handler.sendEmptyMessage(0);
                    }else{
                        handler.sendEmptyMessage(1);
                    }
                } else{
                    handler.sendEmptyMessage(1);
                }
            } catch (JSONException e1) {
                Log.e("log_tag", "Error parsing data " + e1.toString());
                handler.sendEmptyMessage(1);
            }
        }
    }
}
