/*
 * Shows a full-screen list of thirteen Canadian contact entries under an ad-loading overlay, and
 * opens CanadaGirlNumberDisplayActivity for the tapped row. onCreate sets up the window, the
 * native, banner and interstitial ads, and then refills the static girls list. It then points
 * AppData.items at that same list and binds it to the ListView through GirlListAdapter. The
 * overlay hides on whichever comes first: a loaded interstitial, an error plus two seconds, or the
 * five second timer. A row tap passes only its position as the "id" extra, so that number only has
 * meaning against the order built here.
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
import brarinex.girlnumbersearch.GirlNumberDisplayActivity.CanadaGirlNumberDisplayActivity;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.activity.BaseActivity;

import java.util.ArrayList;

public class CanadaGirlNumberActivity extends BaseActivity {

    /**
     * Static, so there is one list per class that outlives each instance. onCreate clears and
     * refills it, so reopening the screen rebuilds it instead of adding to it.
     */
    public static ArrayList<GirlContact> girls = new ArrayList<>();
    ImageView backButton;
    RelativeLayout adProgress;
    /**
     * Created and loaded in onCreate and released in onDestroy. It is separate from whatever the
     * inherited loadInterstitialAd() sets up.
     */
    InterstitialAd interstitialAd;
    ListView girlList;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Relies on onCreate having assigned the ad before the activity is destroyed.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The flag is passed as both value and mask, so only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pop__main);

        // Native and banner ads come from inherited helpers and are requested before the list is
        // built.
        showNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
        loadBannerAd();

        loadInterstitialAd();
        adProgress = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);
        // Shown at once, so the list sits under the overlay while the interstitial loads.
        adProgress.setVisibility(View.VISIBLE);
        // Hide the ad progress overlay after five seconds at the latest
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                adProgress.setVisibility(View.GONE);
            }
        }, 5000);
        // The placement id is read from the fb_inter string resource.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        // Attached before interstitialAd.loadAd() is called below, so any callback raised by that call
        // finds the handler already set.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

                // show() runs only when isAdLoaded() is true. Otherwise the overlay stays until the five
                // second timer hides it.
                if (interstitialAd != null&& interstitialAd.isAdLoaded()) {
                    adProgress.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failure is only logged, and the list stays usable.
                Log.e("hr", "onError:n " + adError.getErrorCode() + " " +adError.getErrorMessage());

                // After a failure the overlay closes two seconds later. For example, an error at 1
                // s hides it at 3 s, and the five second timer then sets GONE again with no
                // visible change.
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        adProgress.setVisibility(View.GONE);

                    }
                }, 2000);

            }
        });


        // Loading starts only after the listener is attached.
        interstitialAd.loadAd();

        // Clearing first keeps exactly thirteen entries. Without it, a second onCreate would
        // append a second copy, giving 26.
        girls.clear();

        this.girlList = (ListView) findViewById(R.id.girls_list);


        // Entries are added in display order: this first one is position 0 and the last is
        // position 12.
        girls.add(new GirlContact("Laura", "+1-613-555-0101", "British Columbia", R.drawable.usa5, "21", "Relationship"));
        girls.add(new GirlContact("Ami", "+1-613-555-0155", "Alberta", R.drawable.usa_31, "20", "Online Dating"));
        girls.add(new GirlContact("Cristin ", "+1-613-555-9874", "Saskatchewan", R.drawable.usa_39, "22", "Friendship"));
        girls.add(new GirlContact("Louise", "+1-613-555-0137", "British Columbia", R.drawable.usa_32, "21", "Relationship"));

        girls.add(new GirlContact("Selena ", "+1-613-555-2369", "Prince Edward Island", R.drawable.usa_37, "19", "Online Dating"));
        girls.add(new GirlContact("Vitoria", "+1-613-555-0169", "New Brunswick", R.drawable.usa_34, "24", "Friendship"));
        girls.add(new GirlContact("Lisle", "+1-613-555-0122", "Manitoba ", R.drawable.usa_33, "19", "Friendship"));
        girls.add(new GirlContact("Sophia ", "+1-613-555-0154", "Nova Scotia", R.drawable.usa_35, "22", "Online Dating"));

        girls.add(new GirlContact("Emma", "+1-613-555-0145", "Ontario", R.drawable.usa_36, "20", "Relationship"));

        girls.add(new GirlContact("Emmly", "+1-613-555-0102", "Manitoba ", R.drawable.usa6, "19", "Friendship"));
        girls.add(new GirlContact("Jenifer ", "+1-613-555-2236", "Quebec", R.drawable.usa_38, "21", "Online Dating"));
        girls.add(new GirlContact("Sarah", "+1-613-555-0103", "Alberta", R.drawable.usa4, "20", "Online Dating"));

        girls.add(new GirlContact("Kate ", "+1-613-555-9644 ", "Nunavut", R.drawable.usa_40, "20", "Relationship"));

        // AppData.items now holds this same list object, not a copy. Whichever list screen ran
        // onCreate most recently decides what it points to.
        AppData.items = girls;
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(new BackClickListener());

        // The adapter gets the same list, so row positions follow the order of the adds above.
        this.girlList.setAdapter(new GirlListAdapter(this, girls));
        this.girlList.setOnItemClickListener(new ItemClickListener());

    }

    final class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            CanadaGirlNumberActivity.this.finish();
        }
    }

    final class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // The row position i, from 0 to 12, is the only data passed on. The row id j is
            // ignored.
            Intent intent = new Intent(CanadaGirlNumberActivity.this, CanadaGirlNumberDisplayActivity.class);
            intent.putExtra("id", i);
            CanadaGirlNumberActivity.this.startActivity(intent);
            // Called through the class name, so it is a static method reached through
            // BaseActivity. It runs right after startActivity is requested.
            CanadaGirlNumberActivity.showInterstitialAd();
        }
    }
}
