/*
 * Presents a list of contact entries, each with a drawable and text fields, and launches a detail
 * screen for the tapped row. In onCreate the window is made title-less and full screen before the
 * layout is set. Ad loading then starts behind a progress overlay, the static girlList is rebuilt,
 * shared through AppData.items and bound to the list view. A row tap sends its position as the
 * "id" extra. Both the back key and the back image finish the screen.
 */
package brarinex.girlnumbersearch.GirlNumberActivity;

import android.content.Intent;
import android.os.Bundle;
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
import brarinex.girlnumbersearch.GirlNumberDisplayActivity.MarathiGirlNumberDisplayActivity;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.activity.BaseActivity;
import model.GirlContact;

import java.util.ArrayList;

public class MarathiGirlNumberActivity extends BaseActivity {

    /**
     * Static and shared across instances; each onCreate clears it and adds the eleven entries
     * again.
     */
    public static ArrayList<GirlContact> girlList = new ArrayList<>();
    ListView girlsList;
    ImageView backButton;
    InterstitialAd interstitialAd;
    RelativeLayout adProgress;

    @Override
    public void onBackPressed(){
        // Overrides the default handling without calling super, so pressing back only finishes
        // this activity.
        finish();
    }

    @Override
    protected void onDestroy() {
        // interstitialAd is set only in onCreate, so this expects onCreate to have reached that
        // line; the ad is released first, then the base class cleans up.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires this request before setContentView, otherwise it throws at runtime.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The same value is used as the mask, so other window flags stay untouched.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pop__main);
        showNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
        adProgress = (RelativeLayout)findViewById(R.id.ll_Ad_Progress);
        // Made visible immediately; the five-second timer, a successful load, or an error followed
        // by two seconds each set it to GONE independently.
        adProgress.setVisibility(View.VISIBLE);
        // Hide the ad loading overlay after five seconds at most.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // The Handler took the main thread's looper in onCreate, so this runs on
                        // the UI thread; a repeated GONE changes nothing.
                        adProgress.setVisibility(View.GONE);
                    }
                }, 5000);
        // The placement id is taken from the fb_inter string resource.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        // Shows the interstitial once loaded; on error the overlay is hidden shortly after.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Both the null check and isAdLoaded() must hold before the overlay is hidden and show() is
                // called.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    adProgress.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Writes the code and message to the log under the tag "hr", then leaves the
                // overlay visible for another two seconds.
                Log.e("hr", "onError:n " + error.getErrorCode() + " " +error.getErrorMessage());
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                adProgress.setVisibility(View.GONE);
                            }
                        }, 2000);
            }
        });
        // The listener is already attached, so the loaded and error callbacks defined above
        // receive the result of this call.
        interstitialAd.loadAd();

        loadBannerAd();
        loadInterstitialAd();
        // Without clearing, the static list would still hold the previous instance's entries and a
        // re-created screen would show 22 rows instead of 11.
        girlList.clear();
        girlsList = (ListView) findViewById(R.id.girls_list);

        // Eleven entries; their order sets the positions later sent as the "id" extra, so adding
        // one in the middle moves all that follow.
        girlList.add(new GirlContact("Tara Mehta", "+9100000020", "Thane", R.drawable.m10,"23", "Online Dating"));
        girlList.add(new GirlContact("Aswini", "+9100000021", "Pune", R.drawable.m2,"23", "Online Dating"));
        girlList.add(new GirlContact("Kavya Desai", "+70000022", " Mumbai", R.drawable.m4,"21", "Whatsapp Chatting"));

        girlList.add(new GirlContact("Rekha Joshi", "+9100000023", "Goa", R.drawable.m7,"20", "WhatZapp Friends"));
        girlList.add(new GirlContact("Pooja Naik", "+9100000024", "Thane", R.drawable.m6,"19", "Online Dating"));
        girlList.add(new GirlContact("Divya Mehra", "+9100000025", "Pune", R.drawable.m5,"20", "Dating Partner"));

        girlList.add(new GirlContact("Jyeshta", "+910000026", " Thane", R.drawable.m3,"22", "Facebook friends"));
        girlList.add(new GirlContact("Sneha Iyer", "+9100000027", "Mumbai", R.drawable.m8,"21", "Friendship"));
        girlList.add(new GirlContact("Anita Bose", "+9100000028", "Pune", R.drawable.m9,"20", "Whatsup Friends"));
        girlList.add(new GirlContact("Lata Pawar", "+9100000029", "Mumbai", R.drawable.m1,"24", "WhatZapp Friends"));
        girlList.add(new GirlContact("Maya Shetty", "+9100000030", "Mumbai", R.drawable.m11,"23", "Friendship"));

        // The same object is assigned, so changes to girlList are visible through AppData.items
        // until another screen reassigns it.
        AppData.items = girlList;

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener());
        // The adapter is built after all eleven entries are present.
        girlsList.setAdapter(new GirlListAdapter(this, girlList));
        girlsList.setOnItemClickListener(new ItemClickListener());
    }

    final class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Ends the activity, matching what the back key does.
            finish();
        }

    }



    final class ItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            Intent intent = new Intent(MarathiGirlNumberActivity.this, MarathiGirlNumberDisplayActivity.class);
            // position is the row index from the list view, 0 to 10 here.
            intent.putExtra("id", position);
            startActivity(intent);
            // Comes after startActivity, so the base class interstitial call happens once the
            // detail screen has been requested.
            showInterstitialAd();
        }
    }


}
