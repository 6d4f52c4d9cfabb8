/*
 * Lists ten Indian contact entries in a full-screen ListView and opens
 * DesiGirlNumberDisplayActivity for the tapped row. onCreate first sets up the window and the ads,
 * and shows a progress overlay. A loaded interstitial, an error plus two seconds, or a five second
 * timer hides that overlay. The static girls list is then rebuilt, shared through AppData.items
 * and handed to GirlListAdapter. Taps send only the row position, which refers to this list's
 * order.
 */
package brarinex.girlnumbersearch.GirlNumberActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.popup.GirlListAdapter;
import app.model.AppData;
import model.GirlContact;
import brarinex.girlnumbersearch.GirlNumberDisplayActivity.DesiGirlNumberDisplayActivity;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.activity.BaseActivity;

import java.util.ArrayList;

public class DesiGirlNumberActivity extends BaseActivity {

    /**
     * One static list per class. Each onCreate empties and refills it, so the count stays at ten
     * however often the screen opens.
     */
    public static ArrayList<GirlContact> girls = new ArrayList<>();
    ImageView backButton;
    RelativeLayout adProgress;
    /**
     * Assigned in onCreate before loadAd and destroyed in onDestroy, which assumes onCreate ran
     * first.
     */
    InterstitialAd interstitialAd;

    ListView girlList;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView: FEATURE_NO_TITLE cannot be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is used as both value and mask, leaving other window flags untouched.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pop__main);

        // The native and banner ads use inherited helpers, as in the other list screens.
        showNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
        loadBannerAd();

        loadInterstitialAd();
        adProgress = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);
        // The overlay covers the list from the start and is hidden by whichever path below fires
        // first.
        adProgress.setVisibility(View.VISIBLE);
        // Hide the ad progress overlay after five seconds at the latest
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                adProgress.setVisibility(View.GONE);
            }
        }, 5000);
        // The placement id comes from the fb_inter string resource.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        // Set before interstitialAd.loadAd() below, so the handler is in place for anything that call
        // reports.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

                // show() is called only while isAdLoaded() is true. When it is false, the overlay waits
                // for the five second timer.
                if (interstitialAd != null&& interstitialAd.isAdLoaded()) {
                    adProgress.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only logged; the overlay is still closed by the delayed runnable below.
                Log.e("hr", "onError:n " + adError.getErrorCode() + " " +adError.getErrorMessage());

                // On failure the overlay closes after two seconds. An error at 0.5 s hides it at
                // 2.5 s, before the five second timer.
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        adProgress.setVisibility(View.GONE);

                    }
                }, 2000);

            }
        });


        // Loading begins only after the listener is set.
        interstitialAd.loadAd();

        // Emptied before refilling, or a second onCreate would leave twenty entries.
        girls.clear();

        this.girlList = (ListView) findViewById(R.id.girls_list);


        // Insertion order is display order: positions 0 to 9 from this line down.
        girls.add(new GirlContact("Juli", "+91 900000001", "Delhi", R.drawable.nine, "19", "College Girls"));
        girls.add(new GirlContact("Disha", "+91900000002", " Ludhiana", R.drawable.three, "22", "Facebook friends"));

        girls.add(new GirlContact("Nancy", "+91900000003", "Srinagar", R.drawable.five, "22", "Dating Partner"));

        girls.add(new GirlContact("Jeni", "+91900000004", " Faridabad", R.drawable.four, "19", "Friendship"));
        girls.add(new GirlContact("Nivya", "+91900000003", "Aurangabad", R.drawable.six, "23", "Online Dating"));


        girls.add(new GirlContact("Jia", "+91900000005", "Bhopal", R.drawable.two, "23", "Online Dating"));
        girls.add(new GirlContact("Mirja", "+9190000006", "Ranchi", R.drawable.seven, "21", "Friend"));

        girls.add(new GirlContact("Brinda ", "+9190000007", "Goa", R.drawable.eight, "24", "Friends Group"));

        girls.add(new GirlContact("Khushbu", "+91900000008", "Lucknow", R.drawable.one, "22", "WhatZapp Friends"));
        girls.add(new GirlContact("Priya ", "+91 900000009", "Gwalior", R.drawable.ten, "22", "College Friends"));

        // Same object as girls, not a copy. Another list screen's onCreate replaces this reference
        // with its own list.
        AppData.items = girls;
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(new BackClickListener());

        // The adapter shares the list, so a row's position is its index in girls.
        this.girlList.setAdapter(new GirlListAdapter(this, girls));
        this.girlList.setOnItemClickListener(new ItemClickListener());

    }

    final class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            DesiGirlNumberActivity.this.finish();
        }
    }

    final class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Only the position i, from 0 to 9, is sent as "id". The row id j is not used.
            Intent intent = new Intent(DesiGirlNumberActivity.this, DesiGirlNumberDisplayActivity.class);
            intent.putExtra("id", i);
            DesiGirlNumberActivity.this.startActivity(intent);
             // Static call through the class name, inherited from BaseActivity, made after the
             // display screen has been requested.
             DesiGirlNumberActivity.showInterstitialAd();
        }
    }
}
