/*
 * Shows a fixed list of six speaking-course categories and opens the detail screen for the one
 * tapped. onCreate sets up the toolbar, fills the parallel ID and name lists, turns them into
 * MainCategory objects, and attaches MC_Adapter only when InternetConnection reports a network;
 * otherwise an alert is shown whose button closes the activity. A tap starts Category_Data with
 * the chosen ID and name and finishes this activity. A banner ad is requested after either branch.
 */
package com.ixvoro.learn.english.language.course.Speaking;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixvoro.learn.english.language.course.Adapter.MC_Adapter;
import com.ixvoro.learn.english.language.course.Adapter.OnItemClickListener;
import com.ixvoro.learn.english.language.course.CategoryData.Category_Data;
import com.ixvoro.learn.english.language.course.GetterSetter.Eng_Details_GS;
import com.ixvoro.learn.english.language.course.GetterSetter.English_Category;
import com.ixvoro.learn.english.language.course.GetterSetter.MainCategory;
import com.ixvoro.learn.english.language.course.InternetConnection;
import com.ixvoro.learn.english.language.course.R;

import java.util.ArrayList;

public class Category extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    private Context mContext;
    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    private MC_Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private InternetConnection intConnection;
    private ArrayList<MainCategory> mainCategory   = new ArrayList<>();
    private MainCategory            mCategory;
    /**
     * Parallel lists: index i in arl_ID belongs to index i in arl_CategoryName, so entries must be
     * added in pairs.
     */
    private ArrayList<String> arl_ID, arl_CategoryName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category);
        mContext = getApplicationContext();
        intConnection = new InternetConnection();

        mToolbar = findViewById(R.id.technique_five_toolbar);
        mRecyclerView = findViewById(R.id.my_recycler_view);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Speaking Course");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ToolBarBG)));

        setSupportActionBar(mToolbar);


        // A grid with a span count of 1 lays items out as a single vertical column.
        mLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);

        arl_ID = new ArrayList<String>();
        arl_CategoryName = new ArrayList<String>();

        // IDs are the strings "1" to "6" in display order; each is sent on as the "ID" extra when
        // its row is tapped.
        arl_ID.add("1"); arl_CategoryName.add("Work Related Words");
        arl_ID.add("2"); arl_CategoryName.add("Entertainment Words");
        arl_ID.add("3"); arl_CategoryName.add("Corporation Words");
        arl_ID.add("4"); arl_CategoryName.add("Romantic Words");
        arl_ID.add("5"); arl_CategoryName.add("Most Common Word");
        arl_ID.add("6"); arl_CategoryName.add("All Sentences");

        // The loop is bounded by arl_ID's size and reads arl_CategoryName at the same index, so a
        // shorter name list would throw IndexOutOfBoundsException; a fresh MainCategory per pass
        // keeps the six entries distinct although mCategory is one reused field.
        for(int i=0; i < arl_ID.size(); i++){
            mCategory = new MainCategory();
            mCategory.setStr_ID(arl_ID.get(i));
            mCategory.setStr_MainCategory(arl_CategoryName.get(i));
            mainCategory.add(mCategory);
        }


        // Without a network the adapter is never set, so the RecyclerView stays empty behind the
        // dialog.
        if(intConnection.isNetworkAvailable(getApplicationContext())){
            mAdapter = new MC_Adapter(mContext, mainCategory);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(MainCategory item) {
                    Intent i = new Intent(Category.this, Category_Data.class);
                    // Extras travel under the plain keys "ID" and "CategoryName", so the receiving
                    // screen must read them with identical spellings.
                    i.putExtra("ID", item.getStr_ID());
                    i.putExtra("CategoryName", item.getStr_MainCategory());
                    startActivity(i);
                    // Finishing removes this screen from the back stack, so leaving Category_Data
                    // does not return here.
                    finish();
                }

                @Override
                public void onEnglishClick(English_Category item) {

                }

                @Override
                public void onEnglishDetailsClick(Eng_Details_GS item) {

                }
            });
        } else{
            new AlertDialog.Builder(Category.this)
                    .setTitle(getString(R.string.InConn))
                    .setMessage(getString(R.string.CheckConn))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing the activity is the only choice offered, since the dialog
                            // has no negative button.
                            Category.this.finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }

        // Ads are initialised and requested on both paths, including after the offline dialog has
        // been shown.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this activity and returns true so the event counts as
        // handled.
        if(id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        // Back finishes the activity directly without calling super.onBackPressed.
        finish();
    }
}
