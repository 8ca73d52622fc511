/*
 * Shows one screen listing the entries of a category. The entries come as a JSON array from a web
 * service, fetched on a background thread, and appear in a one-column RecyclerView. onCreate reads
 * the "ID" and "CategoryName" extras, shows a progress dialog and, when the network check passes,
 * starts English_Model_Data. That thread fills EnglishModel, then signals the main-thread handler
 * with message 0 to build the list or 1 to show an error dialog. Tapping an entry shows a loaded
 * interstitial and opens Cate_Details when it closes, or opens Cate_Details at once if no ad is
 * loaded.
 */
package com.ixvoro.learn.english.language.course.CategoryData;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixvoro.learn.english.language.course.Adapter.English_Adapter;
import com.ixvoro.learn.english.language.course.Adapter.OnItemClickListener;
import com.ixvoro.learn.english.language.course.CategoryDetails.Cate_Details;
import com.ixvoro.learn.english.language.course.GetterSetter.Eng_Details_GS;
import com.ixvoro.learn.english.language.course.GetterSetter.English_Category;
import com.ixvoro.learn.english.language.course.GetterSetter.MainCategory;
import com.ixvoro.learn.english.language.course.InternetConnection;
import com.ixvoro.learn.english.language.course.Json.AllWebservice;
import com.ixvoro.learn.english.language.course.Other.URL;
import com.ixvoro.learn.english.language.course.R;
import com.ixvoro.learn.english.language.course.Speaking.Category;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category_Data  extends AppCompatActivity {

    private Activity mActivity;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private English_Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private Toolbar mToolbar;
    private InternetConnection intConnection;
    /**
     * Loaded once in onCreate; its close listener performs the navigation for a tapped entry.
     */
    InterstitialAd mInterstitialAd;
    private String str_CategoryName;
    /**
     * ItemID and ItemTitle carry the tapped entry across to the ad's close callback, which fires
     * later and has no access to the clicked item.
     */
    private String str_ID,ItemTitle,ItemID;

    ProgressDialog dialogs;
    /**
     * Written by the worker thread and given to the adapter only after message 0 arrives, so the
     * list is complete before the UI reads it.
     */
    ArrayList<English_Category> EnglishModel = null;
    /**
     * Set by the worker thread: false when the array is empty or holds a non-object element, which
     * makes it send message 1 instead of 0.
     */
    boolean valid_json = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_data);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            str_ID = b.getString("ID");
            str_CategoryName = b.getString("CategoryName");
        }
        Log.v("log_tag", "ID " + str_ID);
        mContext = getApplicationContext();
        mActivity = this;

        intConnection = new InternetConnection();

        mRecyclerView = findViewById(R.id.my_recycler_view);
        mToolbar = findViewById(R.id.technique_five_toolbar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(str_CategoryName);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ToolBarBG)));
        setSupportActionBar(mToolbar);

        // A GridLayoutManager with span count 1 lays the entries out as a single vertical column.
        mLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        EnglishModel = new ArrayList<English_Category>();
        // The indeterminate progress dialog stays up until the handler dismisses it, or is
        // dismissed right away below when offline.
        dialogs = ProgressDialog.show(this, "", "Please Wait......", true);



        // Without a network the fetch is never started; the alert's OK button closes this screen.
        if (intConnection.isNetworkAvailable(getApplicationContext())){
            new English_Model_Data().start();
        } else{
            Alert_dialog();
            dialogs.dismiss();
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_ad_unit_id));
        AdRequest adRequestInt = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestInt);

        // Open the selected item's details once the interstitial is dismissed
        mInterstitialAd.setAdListener(new AdListener(){
            // Runs after the user dismisses the interstitial shown on a tap; it reads the fields
            // set in the click handler because the item is not available here.
            public void onAdClosed(){
                Intent nextActivity = new Intent(Category_Data.this, Cate_Details.class);
                nextActivity.putExtra("ID", ItemID);
                nextActivity.putExtra("Title", ItemTitle);
                startActivity(nextActivity);
            }
        });


        // The ads SDK is initialised before the banner request is sent.
        String app_id=getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(getApplicationContext(),app_id);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shown when no network is available before fetching; its only button ends the activity.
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
     * Shown when the fetch or parse fails; OK leaves the screen open with no list, Cancel finishes
     * the activity.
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
     * The toolbar's up arrow starts the Category screen explicitly and finishes this one instead
     * of relying on the back stack.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                Intent intent = new Intent(Category_Data.this, Category.class);
                startActivity(intent);
                finish();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Category_Data.this, Category.class);
        startActivity(intent);
        finish();
    }


    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views even though the worker thread sends the messages.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 means EnglishModel was filled from a valid response; the adapter binds it
            // and the click listener is attached.
            if (msg.what == 0) {
                mAdapter = new English_Adapter(mContext, EnglishModel);
                mRecyclerView.setAdapter(mAdapter);




                mAdapter = new English_Adapter(mContext, EnglishModel);
                mRecyclerView.setAdapter(mAdapter);

                // Only onEnglishClick acts; the other two callbacks of the shared listener
                // interface are left empty on this screen.
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onEnglishClick(English_Category item) {

                        ItemID = item.getStr_ID();
                        ItemTitle=item.getStr_TextTo();

                        // If the interstitial is loaded it is shown and onAdClosed navigates;
                        // otherwise the details screen opens straight away with the same extras.
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }  else{
                            Intent nextActivity = new Intent(Category_Data.this, Cate_Details.class);
                            nextActivity.putExtra("ID", item.getStr_ID());
                            nextActivity.putExtra("Title", item.getStr_TextTo());
                            startActivity(nextActivity);

                        }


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
            // Dismissed after both messages so the spinner is closed whether the list loaded or an
            // error dialog appeared.
            dialogs.dismiss();
        }
    };


    /**
     * Runs the network request off the main thread, parses each array element into an
     * English_Category and reports success or failure to the handler.
     */
    class English_Model_Data extends Thread {

        @Override
        public void run() {
            try {
                JSONArray json_Main = null;
                // ID "6" loads the full category list
                if (str_ID.equals("6")){
                    json_Main = AllWebservice.getJSONfromURL(URL.str_AllCategoryURL);
                } else{
                    // For any other ID, the category ID is appended as the pre_id query parameter
                    // to the base URL.
                    json_Main = AllWebservice.getJSONfromURL(URL.str_URL + "pre_id="+str_ID);}

                if (json_Main !=null){
                    // An empty array, or one whose first element is not an object, yields null
                    // here and is reported as failure.
                    JSONObject json_First = json_Main.optJSONObject(0);
                    if (json_First !=null){
                        valid_json = true;
                        for (int i = 0; i < json_Main.length(); i++) {
                            JSONObject jsonObject = json_Main.optJSONObject(i);
                            // Example: for [{...}, 5, {...}] the first object is added, index 1
                            // returns null, the loop stops and message 1 is sent.
                            if (jsonObject==null){
                                valid_json = false;
                                break;
                            }
                            English_Category category = new English_Category();
                            // getString throws JSONException when a key is missing, which jumps to
                            // the catch block and sends message 1.
                            category.setStr_ID(jsonObject.getString("id"));
                            category.setStr_TextFrom(jsonObject.getString("text_from"));
                            category.setStr_TextTo(jsonObject.getString("text_to"));
                            category.setStr_Image(jsonObject.getString("image"));
                            category.setStr_Type(jsonObject.getString("type"));
                            category.setStr_TotalContent(jsonObject.getString("total_contents"));
                            category.setStr_PreID(jsonObject.getString("pre_id"));
                            EnglishModel.add(category);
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
                    // A null array from the web service call is reported as a connection problem
                    // through message 1.
                    handler.sendEmptyMessage(1);
                }
            } catch (JSONException e1) {
                Log.e("log_tag", "Error parsing data " + e1.toString());
                handler.sendEmptyMessage(1);
            }
        }
    }

}
