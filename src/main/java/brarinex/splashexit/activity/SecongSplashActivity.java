/*
 * Second splash screen, showing a native ad, a grid of promoted apps and rate, start and more
 * buttons. Lists arrive through two callbacks: the AppLinkLoader one stores a home or exit list in
 * AppUtils and shows the home list via showApps, and the AdHelper one caches apps in AppCache.
 * Start opens ThirdSplashActivity for a result, and a result of 101 leads to ExitActivity. A
 * NetworkChangeReceiver is registered in onResume and unregistered in onPause, so the two calls
 * always come in pairs.
 */
package brarinex.splashexit.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import app.ads.SplashAdAdapter;
import cache.AppCache;
import promo.AdItem;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.receiver.NetworkChangeReceiver;
import loader.AdHelper;
import loader.AppLinkLoader;
import app.util.AppUtils;

import java.util.ArrayList;

public class SecongSplashActivity extends BaseActivity implements View.OnClickListener, AppLinkLoader.AppLoadCallback, AdHelper.AppsListener {

    /**
     * Public and created in onCreate; nothing in this class calls into it after that.
     */
    public AdHelper helper;
    private SplashAdAdapter appsAdapter;
    private LinearLayout bottomLayout;
    private LinearLayout responseLayout;
    private RecyclerView appsList;
    private GridLayoutManager gridLayout;
    private ImageView rateButton;
    private ImageView startButton;
    private ImageView moreButton;
    private AppLinkLoader linkLoader;
    private NetworkChangeReceiver networkReceiver;
    private LinearLayout nativeAdContainer;

    /**
     * Empty override, so back does nothing here.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view)  {
        Intent intent = null;
        Uri uri = null;
        switch (view.getId()) {
            case R.id.ad_sec_rate:
                // The market: scheme needs an app that handles it; without one startActivity
                // throws ActivityNotFoundException, which the catch turns into a toast.
                uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ad_sec_start:
                intent = new Intent(this, ThirdSplashActivity.class);
                // Request code 1020 is matched in onActivityResult to react to how the third
                // screen ended.
                startActivityForResult(intent, 1020);
                break;
            case R.id.ad_sec_more:
                intent = new Intent(this, TodayAppsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_second);

        // Both come from the base class and run before this screen's own views are looked up.
        loadBannerAd();
        loadInterstitialAd();
        linkLoader = new AppLinkLoader();
        helper = new AdHelper();

        this.nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_advance));
        // NativeAdListener receives the container to place the loaded unified native ad into; load
        // failures go to AdFailedListener.
        builder.forUnifiedNativeAd(new NativeAdListener(this, nativeAdContainer));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdFailedListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());

        bottomLayout = (LinearLayout) findViewById(R.id.llBottom);
        // Hidden until showApps reveals it.
        bottomLayout.setVisibility(View.GONE);

        appsList = (RecyclerView) findViewById(R.id.recycler_all_apps);
        appsList.setFocusable(false);

        rateButton = (ImageView) findViewById(R.id.ad_sec_rate);
        rateButton.setOnClickListener(this);

        startButton = (ImageView) findViewById(R.id.ad_sec_start);
        startButton.setOnClickListener(this);

        moreButton = (ImageView) findViewById(R.id.ad_sec_more);
        moreButton.setOnClickListener(this);

        responseLayout = (LinearLayout) findViewById(R.id.ll_response);
        // Three columns, laid out vertically; showApps installs this manager, so it must exist
        // before any list callback arrives.
        gridLayout = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onAppsLoaded(ArrayList<AdItem> items, boolean isExit) {
        if (isExit) {
            if (items != null) {
                AppUtils.exploreItems = items;
            } else {
                AppUtils.exploreItems = new ArrayList<>();
            }
        } else {
            // Only the non-exit (home) list is put on screen; an exit list is only stored.
            if (items != null) {
                AppUtils.homeItems = items;
            } else {
                AppUtils.homeItems = new ArrayList<>();
            }
            showApps(AppUtils.homeItems);
            // Hidden only for a non-null list with zero entries; a null list becomes an empty one
            // above but still leaves the layout visible.
            if (items != null && items.size() == 0) {
                responseLayout.setVisibility(View.GONE);
            } else {
                responseLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1023 comes back from ExitActivity; 1020 with result code 101 comes from the third splash
        // screen and starts ExitActivity.
        if (requestCode == 1023 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 1020 && resultCode == 101) {
            Intent intent = new Intent(this, ExitActivity.class);
            startActivityForResult(intent, 1023);
            // Finishing straight after starting ExitActivity closes this screen while the exit
            // screen opens.
            finish();
        }
    }

    public final void showApps(ArrayList<AdItem> items) {
        appsList.setVisibility(View.VISIBLE);
        // The first call builds the adapter and attaches the grid; later calls refill the existing
        // adapter's list in place and refresh it.
        if (appsAdapter == null) {
            appsAdapter = new SplashAdAdapter(this, items);
            appsList.setLayoutManager(gridLayout);
            appsList.setAdapter(appsAdapter);
        } else {
            appsAdapter.items.clear();
            appsAdapter.items.addAll(items);
            appsAdapter.notifyDataSetChanged();
        }
        // The bottom bar is shown either way; only an empty or null list also gets the
        // top-to-bottom slide animation.
        if (items != null && items.size() > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            Animation slideAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_topbottom_slide);
            bottomLayout.setAnimation(slideAnimation);
        }
    }

    /**
     * isExit selects the link path and is passed on so onAppsLoaded can tell which list came
     * back.
     */
    public final void loadLink(boolean isExit) {
        if (isExit) {
            linkLoader.load(this, "/app_link/epic_star_exit/", isExit);
        } else {
            linkLoader.load(this, "/app_link/epic_star_splash/", isExit);
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AdItem> items) {
        // Only a non-empty list is cached; null or empty leaves AppCache.apps as a new empty list.
        if (items != null && items.size() > 0) {
            AppCache.apps = items;
        } else {
            AppCache.apps = new ArrayList<>();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver created in the matching onResume; the two calls must stay
        // paired, or Android throws IllegalArgumentException.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is made on each resume, replacing the field before it is registered.
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
