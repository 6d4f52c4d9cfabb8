/*
 * Builds a full-screen screen with a Facebook interstitial that shows as soon as it loads, a
 * Facebook native ad rendered into a container, three image buttons and a two-row sideways list of
 * promoted apps. onCreate sets these up in order: progress overlay, interstitial, the inherited
 * loadInterstitialAd and loadBannerAd calls, the storage permission request, the native ad, the
 * buttons and the RecyclerView. App lists arrive through onAppsLoaded, which stores them in the
 * static lists on AppUtils and hands a shuffled copy to showAppList. A connectivity receiver is
 * registered in onResume and unregistered in onPause, and both ads are destroyed in onDestroy.
 */
package brarinex.splashexit.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import brarinex.girlnumbersearch.GirlNumberActivity.GirlCategoryActivity;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.receiver.NetworkChangeReceiver;

import app.ads.AppStoreAdAdapter;

import promo.AdItem;

import loader.AppLinkLoader;
import loader.AdHelper;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class ThirdSplashActivity extends BaseActivity implements View.OnClickListener, AppLinkLoader.AppLoadCallback {

    private AdHelper dataHelper;
    private AppStoreAdAdapter appListAdapter;
    private AppUtils appSettings;
    private NetworkChangeReceiver networkReceiver;
    /**
     * Created in onCreate and public, but nothing in this class starts a load with it.
     */
    public AppLinkLoader appLoader;
    private ImageView myWorkButton;
    private ImageView createButton;
    private ImageView moreButton;
    private RecyclerView appRecyclerView;
    /**
     * Created in onCreate and destroyed in onDestroy; its listener shows it the moment it finishes
     * loading.
     */
    InterstitialAd interstitialAd;
    NativeAd nativeAd;
    /**
     * Loading overlay. Whichever comes first hides it: the 5-second timer, the interstitial
     * loading, or 2 seconds after an interstitial error.
     */
    RelativeLayout adProgressLayout;

    /**
     * Builds a new adapter on every call instead of updating the old one, so the list shown is
     * always the last one passed in. appRecyclerView must already be set by onCreate.
     */
    public final void showAppList(final ArrayList<AdItem> appList) {
        appRecyclerView.setVisibility(View.VISIBLE);
        appListAdapter = new AppStoreAdAdapter(this, appList);
        appRecyclerView.setAdapter(appListAdapter);
    }

    @Override
    public final void onAppsLoaded(ArrayList<AdItem> appList, boolean isInExplorer) {
        if (!isInExplorer) {
            if (appList != null && appList.size() > 0)
                AppUtils.homeItems = appList;
            else
                AppUtils.homeItems = new ArrayList<>();
            // Shuffling a copy keeps AppUtils.homeItems in the loader's order while this screen
            // shows a random one. For example, A,B,C may show here as C,A,B but stay A,B,C for
            // other readers.
            ArrayList<AdItem> exploreItems = new ArrayList<>();
            exploreItems.addAll(AppUtils.homeItems);
            Collections.shuffle(exploreItems);
            showAppList(exploreItems);
        } else {
            if (appList != null && appList.size() > 0)
                AppUtils.exploreItems = appList;
            else
                AppUtils.exploreItems = new ArrayList<>();
        }
    }

    /**
     * On API 23 and up, a permission not yet granted is added to permissionsList whatever this
     * returns, so the caller requests it either way. It returns false only when the permission is
     * missing and shouldShowRequestPermissionRationale is false. A granted permission, a missing
     * one with a rationale due, or any API below 23 gives true.
     */
    public final boolean checkPermission(final List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check if we should show an explanation
                if (!shouldShowRequestPermissionRationale(permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // releaseAds runs before setResult(101), so a caller that started this screen for a result
        // gets code 101 when the user goes back.
        releaseAds();
        setResult(101);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mywork:
                break;

            case R.id.iv_create:
                // Opens the category screen without finishing this one, so going back from there
                // returns here. releaseAds runs only after startActivity.
                Intent create = new Intent(ThirdSplashActivity.this, GirlCategoryActivity.class);
                startActivity(create);
                releaseAds();
                break;

            case R.id.iv_more:
                try {
                    // If accountLink is null or empty, tapping does nothing. Otherwise it opens that
                    // URI with whichever app handles ACTION_VIEW.
                    if (AppUtils.accountLink != null) {
                        if (!AppUtils.accountLink.equals("")) {
                            Uri uri = Uri.parse(AppUtils.accountLink);
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws. The
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_third);
        adProgressLayout = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);
        adProgressLayout.setVisibility(View.VISIBLE);
        // Fallback that hides the overlay after 5 seconds even if no ad callback ever arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adProgressLayout.setVisibility(View.GONE);
            }
        }, 5000);
        interstitialAd = new InterstitialAd(ThirdSplashActivity.this, getString(R.string.fb_inter));
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                // On error the overlay stays up 2 more seconds, unless the 5-second timer hides it
                // first.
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

        // loadAd is asynchronous. The listener set above must be in place before this call to
        // receive onAdLoaded or onError.
        interstitialAd.loadAd();
        loadInterstitialAd();
        loadBannerAd();
        // A VmPolicy built with no detect calls detects nothing, so this replaces any VM-level
        // StrictMode checks set earlier in the process with none.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        appSettings = AppUtils.getInstance(this);
        dataHelper = new AdHelper();

        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionsNeeded = new ArrayList<>();
            final List<String> permissionsList = new ArrayList<>();
            if (!checkPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!checkPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");
            // Only the permissions still missing are requested, under code 123. The answer arrives
            // in the default branch of onRequestPermissionsResult.
            if (!permissionsList.isEmpty())
                requestPermissions(permissionsList.toArray(new String[0]), 123);
        }

        appLoader = new AppLinkLoader();
        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        nativeAd = new NativeAd(ThirdSplashActivity.this, getString(R.string.native_fb));
        // The handler renders into native_ad_container once the ad loads. MediaCacheFlag.ALL asks
        // the SDK to precache all of the ad's media.
        final NativeAdHandler nativeAdListener = new NativeAdHandler(
                ThirdSplashActivity.this,
                adContainer,
                nativeAd);

        nativeAd.setAdListener(nativeAdListener);
            nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);


            myWorkButton = (ImageView) findViewById(R.id.iv_mywork);
        myWorkButton.setOnClickListener(this);

        createButton = (ImageView) findViewById(R.id.iv_create);
        createButton.setOnClickListener(this);

        moreButton = (ImageView) findViewById(R.id.iv_more);
        moreButton.setOnClickListener(this);

        appRecyclerView = (RecyclerView) findViewById(R.id.rvApplist);
        appRecyclerView.setHasFixedSize(true);
        // Two spans with HORIZONTAL orientation lay the items out in two rows that scroll
        // sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        appRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void onDestroy() {
        // Both ads are released before super.onDestroy. onCreate sets both fields, so they are
        // non-null here once onCreate has completed.
        interstitialAd.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Each resume creates a new receiver, so this
        // unregisters the one currently registered.
        unregisterReceiver(networkReceiver);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Code 124 gates a video capture. If the first result is granted, ACTION_VIDEO_CAPTURE
            // starts with request code 2; otherwise a toast reports the denial.
            case 124:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(intent, 2);
                } else
                    Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_SHORT).show();
                break;

            default:
                // The map starts with both storage permissions marked granted, then the actual
                // results overwrite them, so a permission left out of the request counts as
                // granted. Example: a request for WRITE alone that is denied leaves READ granted
                // and WRITE denied, which finishes the activity. Empty arrays leave both granted,
                // and nothing happens.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(ThirdSplashActivity.this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }


    /**
     * A static nested class, so it holds the context passed in rather than an outer-instance
     * reference. It puts a loaded native ad into the given container and leaves every other
     * callback empty.
     */
    static class NativeAdHandler implements NativeAdListener {
        LinearLayout nativeAdContainer;
        Context context;
        NativeAd nativeAd;
        NativeAdHandler(Context context, LinearLayout nativeAdContainer, NativeAd nativeAd){
            this.context = context;
            this.nativeAdContainer = nativeAdContainer;
            this.nativeAd = nativeAd;
        }

        @Override
        public void onMediaDownloaded(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError error) {

        }

        @Override
        public void onAdLoaded(Ad ad) {
            // unregisterView first detaches the ad from any view it was bound to before.
            // removeAllViews then empties the container, so a repeat load shows only the newest
            // rendering.
            nativeAd.unregisterView();

            if (nativeAdContainer != null)
                nativeAdContainer.removeAllViews();

            // Render the loaded ad with the SDK template into the container
            View adViews = NativeAdView.render(context, nativeAd);
            if (nativeAdContainer != null)
                nativeAdContainer.addView(adViews);
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }
}
