/*
 * Lists twelve Gujarati contact entries in a full-screen ListView. A tapped row opens
 * DesiGirlNumberDisplayActivity, the same display screen the Desi list uses. onCreate sets up the
 * window, the native and banner ads and a progress overlay, and starts an interstitial. The
 * overlay hides on a load, on an error after two seconds, or after five seconds. It then rebuilds
 * the static girls list, shares it through AppData.items and binds it with GirlListAdapter. A tap
 * passes only the row position, and that position indexes this screen's list.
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

public class GujratiGirlNumberActivity extends BaseActivity {

    /**
     * Static and separate from the other screens' lists. onCreate clears and refills it, so it
     * holds twelve entries after each start.
     */
    public static ArrayList<GirlContact> girls = new ArrayList<>();
    ImageView backButton;
    RelativeLayout adProgress;
    /**
     * Set in onCreate and released in onDestroy, which depends on onCreate having run.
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
        // FEATURE_NO_TITLE has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is given as both value and mask, so only that flag is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pop__main);

        // Native and banner ads use inherited helpers before the list is built.
        showNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
        loadBannerAd();

        loadInterstitialAd();
        adProgress = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);
        // The list is covered from the start and uncovered by the first of the three hide paths.
        adProgress.setVisibility(View.VISIBLE);
        // Hide the ad progress overlay after five seconds at the latest
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                adProgress.setVisibility(View.GONE);
            }
        }, 5000);
        // The placement id is read from the fb_inter string resource.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        // Installed before interstitialAd.loadAd() is called, so callbacks from that call reach this
        // handler.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

                // show() runs only when isAdLoaded() is true. If it is false, the overlay is left to the
                // five second timer.
                if (interstitialAd != null&& interstitialAd.isAdLoaded()) {
                    adProgress.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The failure is only written to the log; nothing is retried.
                Log.e("hr", "onError:n " + adError.getErrorCode() + " " +adError.getErrorMessage());

                // Closes the overlay two seconds after an error. An error at 4 s hides it at 5 s,
                // at about the same moment as the five second timer.
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        adProgress.setVisibility(View.GONE);

                    }
                }, 2000);

            }
        });


        // Loading begins only once the listener is attached.
        interstitialAd.loadAd();

        // Without this clear, a second onCreate would append the twelve entries again, making 24.
        girls.clear();

        this.girlList = (ListView) findViewById(R.id.girls_list);


        // Entries are added in display order: this one is position 0 and the last is position 11.
        girls.add(new GirlContact("Asha Sample", "+91900000010", " Surat", R.drawable.g4, "20", "Friendship"));
        girls.add(new GirlContact("Neha Example", "+91900000011", "Vyara", R.drawable.g2, "23", "Online Dating"));

        girls.add(new GirlContact("Avishya", "+91900000012", "Surat", R.drawable.g11, "23", "Friendship"));

        girls.add(new GirlContact("Shwetaa", "++91900000013", "Ahmedabad", R.drawable.g8, "26", "Friendship"));

        girls.add(new GirlContact("Vidhu", "+91900000014", "Vadodara", R.drawable.g5, "22", "Dating Partner"));

        girls.add(new GirlContact("Rituka", "+91900000015", "Surat", R.drawable.g6, "23", "Online Dating"));

        girls.add(new GirlContact("Krishna", "+91900000016", "Rajkot", R.drawable.g7, "19", "WhatZapp Friends"));


        girls.add(new GirlContact("Riya Demo", "+91900000017", " Bardoli", R.drawable.g3, "22", "Facebook friends"));
        girls.add(new GirlContact("Sanya", "+91900000018", "Vadodara", R.drawable.g9, "20", "Whatsup Friends"));

        girls.add(new GirlContact("Arisha", "+91900000019", "Navsari", R.drawable.g10, "23", "Online Dating"));


        girls.add(new GirlContact("Tara Placeholder", "+91900000020", "Ahmedabad", R.drawable.g1, "24", "WhatZapp Friends"));

        girls.add(new GirlContact("Ameeta", "+91900000021", "Rajkot", R.drawable.g12, "23", "Friendship"));

        // Shares the same list object with AppData.items. Any later list screen's onCreate points
        // it elsewhere.
        AppData.items = girls;
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(new BackClickListener());

        // The adapter shares the list, so row positions follow the add order above.
        this.girlList.setAdapter(new GirlListAdapter(this, girls));
        this.girlList.setOnItemClickListener(new ItemClickListener());

    }

    final class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            GujratiGirlNumberActivity.this.finish();
        }
    }

    final class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // The target is DesiGirlNumberDisplayActivity, and the position i, from 0 to 11, is
            // the only extra. The row id j is ignored.
            Intent intent = new Intent(GujratiGirlNumberActivity.this, DesiGirlNumberDisplayActivity.class);
            intent.putExtra("id", i);
            GujratiGirlNumberActivity.this.startActivity(intent);
            // Static call through the class name, inherited from BaseActivity, made after
            // startActivity.
            GujratiGirlNumberActivity.showInterstitialAd();
        }
    }
}
