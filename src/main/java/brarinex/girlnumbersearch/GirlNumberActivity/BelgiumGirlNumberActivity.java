/*
 * Shows ten fixed contact entries in a ListView backed by a static list, which AppData.items also
 * references. Tapping a row starts the Belgium display activity with the row position as the "id"
 * extra, then calls the base class's showInterstitialAd. onCreate calls the base class's native,
 * banner and interstitial loaders and loads a separate interstitial of its own. A progress overlay
 * stays up until that ad loads, until 2000 ms after it fails, or until the 5000 ms timer fires.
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

import model.GirlContact;
import app.model.AppData;
import app.popup.GirlListAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import brarinex.girlnumbersearch.GirlNumberDisplayActivity.BelgiumGirlNumberDisplayActivity;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.activity.BaseActivity;

import java.util.ArrayList;

/**
 * This Activity shows names of girls in a scrollable list view
 */
public class BelgiumGirlNumberActivity extends BaseActivity {


    ImageView backButton;
    ListView girlList;
    /**
     * Static, so the list outlives each activity instance and is shared by all of them; onCreate
     * empties it before adding entries.
     */
    public static ArrayList<GirlContact> girls = new ArrayList<>();
    /**
     * Own interstitial, separate from the base class's; onCreate assigns it and onDestroy calls
     * destroy on it before the superclass teardown.
     */
    InterstitialAd     interstitialAd;
    /**
     * Overlay that covers the screen while this activity's own interstitial loads.
     */
    RelativeLayout adProgress;
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad before the superclass teardown runs.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_pop__main);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        showNativeAd(adContainer);
        loadBannerAd();
        loadInterstitialAd();
        adProgress = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);

        adProgress.setVisibility(View.VISIBLE);

        // Hides the overlay after 5000 ms regardless of the ad outcome, so a slow or silent ad
        // cannot leave it up.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                adProgress.setVisibility(View.GONE);
            }
        },5000);


        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Only when isAdLoaded() is true is the overlay hidden and show() called. In every other
                // case the overlay waits for the 5000 ms timer.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    adProgress.setVisibility(View.GONE);
                    interstitialAd.show();
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("hr", "onError:n "+adError.getErrorCode() + " " +adError.getErrorMessage() );

                // Waits 2000 ms after a load error before hiding the overlay; the 5000 ms timer
                // may already have hidden it, and hiding it again has no further effect.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        adProgress.setVisibility(View.GONE);
                    }
                },2000);
            }



        });
        interstitialAd.loadAd();

        // The static list survives across instances, so clearing it first keeps the count at ten
        // instead of growing with each onCreate.
        girls.clear();
        girlList = (ListView) findViewById(R.id.girls_list);

        // Ten entries, indices 0 to 9, matching the positions the ListView reports for each row.
        girls.add(new GirlContact("Shingai", "+32-400-00-00-01", "Genk", R.drawable.img29, "24", "Friendship"));
        girls.add(new GirlContact("Camilla", "+32-400-00-00-02", "Blankenberge", R.drawable.img22, "20", "Relationship"));
        girls.add(new GirlContact("Barrett", "+32-400-00-00-03", " Hainaut", R.drawable.img24, "22", "Friendship"));
        girls.add(new GirlContact("Bayou", "+32-400-00-00-04", "East Flanders", R.drawable.img26, "20", "Online Dating"));
        girls.add(new GirlContact("Shawnee", "+32-400-00-00-05", "Namur", R.drawable.img25, "20", "Relationship"));
        girls.add(new GirlContact("Bambi", "+32-400-00-00-06", " Limburg", R.drawable.img23, "22", "Online Dating"));

        girls.add(new GirlContact("Catalina", "+32-400-00-00-07", "Namur", R.drawable.img27,"21","Relationship"));
        girls.add(new GirlContact("Galya ", "+32-400-00-00-08", "Hainaut", R.drawable.img28, "19","Friendship"));
        girls.add(new GirlContact("Shayah", "+32-400-00-00-09", "Bilzen", R.drawable.img21, "21","Relationship"));
        girls.add(new GirlContact("Garcelle ", "+32-400-00-00-10", "Antwerp", R.drawable.img30, "22","Online Dating"));

        // AppData.items and girls are the same list object after this, so the adapter and AppData
        // see identical contents.
        AppData.items = girls;
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener());

        girlList.setAdapter(new GirlListAdapter(this, girls));
        girlList.setOnItemClickListener(new GirlItemClickListener());

    }

    final class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    final class GirlItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(BelgiumGirlNumberActivity.this, BelgiumGirlNumberDisplayActivity.class);
            // position is the row's index in girls, in the order of the add calls above.
            intent.putExtra("id", position);
            startActivity(intent);
            // Called after startActivity, so the base class's interstitial is requested while the
            // Belgium display activity is being launched.
            showInterstitialAd();
        }
    }

}
