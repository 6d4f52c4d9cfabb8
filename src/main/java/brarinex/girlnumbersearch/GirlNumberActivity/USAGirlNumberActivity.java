/*
 * Builds a fixed list of contact entries, shares it through the static AppData.items, and shows it
 * in a ListView whose row taps open USAGirlNumberDisplayActivity with the row index as the "id"
 * extra. That screen reads its entry back from AppData.items by index, so the list has to be
 * filled before any row can be tapped. Alongside this the screen shows a native ad, loads a
 * banner, and loads an interstitial whose listener shows it as soon as it arrives. A progress
 * overlay covers the screen meanwhile and is hidden by a five-second timer, two seconds after an
 * ad error, or when the interstitial loads.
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
import brarinex.girlnumbersearch.GirlNumberDisplayActivity.USAGirlNumberDisplayActivity;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.activity.BaseActivity;

import java.util.ArrayList;

public class USAGirlNumberActivity extends BaseActivity {

    /**
     * Static, so one list is shared by every instance of this activity; onCreate clears and
     * refills it each time.
     */
    public static ArrayList<GirlContact> girls = new ArrayList<>();
    ListView girlsList;
    RelativeLayout progressLayout;
    ImageView backButton;
    /**
     * Assigned in onCreate and released in onDestroy, which relies on onCreate having run first.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pop__main);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        showNativeAd(adContainer);
        progressLayout = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);
        // The overlay starts visible; the 5000 ms runnable hides it whatever the ads do, so the
        // list is uncovered even if no ad callback ever arrives.
        progressLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressLayout.setVisibility(View.GONE);
            }
        }, 5000);
        // The placement ID comes from a string resource, so changing it needs no code edit.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        // The listener is assigned before interstitialAd.loadAd() is called, so any callback from that
        // call finds it in place.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The error is only logged under the "hr" tag; no reload is attempted.
                Log.e("hr", "onError:n " + adError.getErrorCode() + " " +adError.getErrorMessage());

                // The overlay is hidden 2000 ms after a failed load.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressLayout.setVisibility(View.GONE);
                    }
                }, 2000);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the interstitial as soon as it has loaded
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // The overlay is hidden before show() so it is already gone when the
                    // interstitial closes.
                    progressLayout.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }
        });
        // This call triggers the onError or onAdLoaded callbacks above.
        interstitialAd.loadAd();
        // loadInterstitialAd and loadBannerAd are inherited from BaseActivity, since this class
        // defines neither.
        loadInterstitialAd();
        loadBannerAd();
        // Clearing first keeps a recreated activity from appending a second copy of the entries to
        // the static list.
        girls.clear();
        girlsList = (ListView) findViewById(R.id.girls_list);

        // Thirteen entries are added; each one's position here is the index a row tap later passes
        // as "id".
        girls.add(new GirlContact("Erin", "+1-202-555-0126", "Greenville", R.drawable.usa_26, "20", "Relationship"));
        girls.add(new GirlContact("Mia", "+12025550142", "New York", R.drawable.usa2, "20", "Online Partner"));
        girls.add(new GirlContact("Kate ", "1-202-555-8864 ", "Madison", R.drawable.usa_30, "20", "Relationship"));
        girls.add(new GirlContact("Jenna ", "+1-202-555-2569", "Fairview", R.drawable.usa_28, "21", "Online Dating"));
        girls.add(new GirlContact("Alexia", "+1-202-555-017", "Springfield", R.drawable.usa_22, "21", "Relationship"));
        girls.add(new GirlContact("Carly", "+1-202-555-0196", "Lebanon", R.drawable.usa_24, "24", "Friendship"));
        girls.add(new GirlContact("Lola ", "+1-202-555-0177", "Clinton", R.drawable.usa_25, "22", "Online Dating"));
        girls.add(new GirlContact("Rosa", "+1-202-555-0181", "Franklin ", R.drawable.usa_23, "19", "Friendship"));
        girls.add(new GirlContact("Susen", "+1-202-555-017", "Washington", R.drawable.usa_21, "20", "Online Dating"));
        girls.add(new GirlContact("Lila ", "+1-202-555-1126", "Bristol", R.drawable.usa_27, "19", "Online Dating"));
        girls.add(new GirlContact("Evelyn", "+12025550153 ", "San Fracisco ", R.drawable.usa3, "19", "Friendship"));
        girls.add(new GirlContact("Kiera ", "+1-202-555-8985", "Salem", R.drawable.usa_29, "22", "Friendship"));
        girls.add(new GirlContact("Isabella", "+12025550164", "Washington", R.drawable.usa1, "22", "Online Dating"));

        // Assigns a reference, so AppData.items and girls are the same list object that the
        // display screen indexes into.
        AppData.items = girls;
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener());
        // The adapter gets the same list, so row positions match indices in AppData.items.
        girlsList.setAdapter(new GirlListAdapter(this, girls));
        girlsList.setOnItemClickListener(new ItemClickListener());

    }

    final class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    final class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> a, View v, int position,
                                long id) {
            // position is the 0-based row index; tapping the third row, for example, passes 2.
            Intent in = new Intent(USAGirlNumberActivity.this, USAGirlNumberDisplayActivity.class);
            in.putExtra("id", position);
            startActivity(in);
            // showInterstitialAd, also from BaseActivity, runs after the display activity has been
            // started.
            showInterstitialAd();
        }
    }
}
