/*
 * Shows a shuffled grid of promoted apps, each opening its url through ACTION_VIEW, behind a
 * full-screen Facebook interstitial that shows as soon as it loads. onCreate sets up the overlay
 * and the interstitial, then loadApps picks the data source. Online, it fetches links through
 * AppLinkLoader, whose result comes back in onAppsLoaded; offline, it parses the JSON saved in
 * preferences under splash_json. Results go into the static homeItems and exploreItems on
 * AppUtils, which ThirdSplashActivity also reads. A connectivity receiver is registered on resume
 * and unregistered on pause.
 */
package brarinex.splashexit.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import brarinex.girlnumbersearch.R;
import brarinex.splashexit.receiver.NetworkChangeReceiver;
import brarinex.splashexit.view.MyGridView;

import app.ads.TodayAdAdapter;

import app.util.AppUtils;

import promo.AdItem;

import loader.AppLinkLoader;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayAppsActivity extends AppCompatActivity implements AppLinkLoader.AppLoadCallback {
    AppLinkLoader appLoader;
    ArrayList<AdItem> apps;
    private MyGridView appGridView;
    private TodayAdAdapter gridAdapter;
    BroadcastReceiver networkReceiver;
    InterstitialAd interstitialAd;
    RelativeLayout adProgressLayout;

    /**
     * Shuffles the given list in place, so passing AppUtils.homeItems also reorders that shared
     * list. The click handler indexes the same list the adapter was built from, so position i maps
     * to the item at that place on screen.
     */
    private void showAppList(final ArrayList<AdItem> appList) {
        Collections.shuffle(appList);
        appGridView.setVisibility(View.VISIBLE);
        gridAdapter = new TodayAdAdapter(TodayAppsActivity.this, appList);
        appGridView.setAdapter(gridAdapter);
        appGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(i).url)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(TodayAppsActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    private void loadAppLinks() {
        // false marks this as a home load, so the result lands in AppUtils.homeItems and
        // onAppsLoaded shows it.
        appLoader.load(this, "/app_link/epic_star_splash/", false);
    }

    /**
     * Expects an object with a boolean status, optional ac_link and privacy_link strings, and a
     * data array of apps. A missing status or data key throws a JSONException that is only
     * printed. A false status, an empty data array or an empty saved string leaves the grid
     * unfilled.
     */
    private void parseSplashJson() {
        String splash_json = AppUtils.getPrefString(this, "splash_json");
        if (!TextUtils.isEmpty(splash_json)) {
            try {
                JSONObject playObj = new JSONObject(splash_json);
                Boolean status = playObj.getBoolean("status");
                if (status) {
                    if (playObj.optString("ac_link") != null) {
                        // Only a non-empty link overwrites the static, so an empty one keeps
                        // whatever value AppUtils already held.
                        if (!TextUtils.isEmpty(playObj.optString("ac_link")))
                            AppUtils.accountLink = playObj.optString("ac_link");
                    }
                    if (playObj.optString("privacy_link") != null) {
                        if (!TextUtils.isEmpty(playObj.optString("privacy_link")))
                            AppUtils.privacyLink = playObj.optString("privacy_link");
                    }

                    JSONArray appsArray = playObj.getJSONArray("data");
                    // Returning here stops an empty array from reaching the grid, but the links
                    // read above are already stored.
                    if (appsArray.length() == 0) return;
                    ArrayList<AdItem> appList = AppLinkLoader.parseApps(appsArray);
                    showAppList(appList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    @Override
    public final void onAppsLoaded(ArrayList<AdItem> appList, boolean isInExplorer) {
        if (!isInExplorer) {
            if (appList != null && appList.size() > 0)
                AppUtils.homeItems = appList;
            else
                AppUtils.homeItems = new ArrayList<>();
            showAppList(AppUtils.homeItems);
        } else {
            if (appList != null && appList.size() > 0)
                AppUtils.exploreItems = appList;
            else
                AppUtils.exploreItems = new ArrayList<>();
        }
    }

    /**
     * Online, homeItems cached by an earlier load show at once and are replaced when onAppsLoaded
     * is called. Offline, only the saved splash JSON is used, so the grid stays empty if nothing
     * was saved.
     */
    public final void loadApps() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (AppUtils.homeItems.size() > 0)
                showAppList(AppUtils.homeItems);
            loadAppLinks();
        } else {
            parseSplashJson();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_today_apps);

        adProgressLayout = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);
        adProgressLayout.setVisibility(View.VISIBLE);
        // Fallback that hides the overlay after 5 seconds even if no ad callback arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adProgressLayout.setVisibility(View.GONE);
            }
        }, 5000);
        interstitialAd = new InterstitialAd(TodayAppsActivity.this, getString(R.string.fb_inter));
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adProgressLayout.setVisibility(View.GONE);
                    }
                }, 2000);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    adProgressLayout.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();

        appLoader = new AppLinkLoader();
        apps = new ArrayList<>();
        appGridView = (MyGridView) findViewById(R.id.rvApplist);

        // Runs last because it needs appLoader and appGridView, which are set just above.
        loadApps();
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, which registers a new receiver each time.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.createFolder(this.getResources().getString(R.string.app_name));
        networkReceiver = new NetworkChangeReceiver(TodayAppsActivity.this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
