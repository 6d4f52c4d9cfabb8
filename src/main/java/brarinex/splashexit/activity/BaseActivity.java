/*
 * Gives subclassed screens three AdMob ad kinds with different lifetimes. showNativeAd builds a
 * fresh loader whose NativeAdListener fills a container, and loadBannerAd adds a per-screen banner
 * that releaseAds later destroys. loadInterstitialAd replaces the one static interstitial that
 * showInterstitialAd displays. loadBannerAd needs a content view with banner_container already
 * set, and showInterstitialAd does nothing until some screen's interstitial has finished loading.
 */
package brarinex.splashexit.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import brarinex.girlnumbersearch.R;

/**
 * Keeps a screen's AdMob ads: a native ad, a banner in banner_container, and one interstitial
 * shared by every screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so whichever screen last called loadInterstitialAd owns the ad that every screen
     * shows.
     */
    private static InterstitialAd interstitialAd;
    private AdView bannerAd;

    public void showNativeAd(LinearLayout container) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_advance));
        builder.forUnifiedNativeAd(new NativeAdListener(this, container));
        builder.withAdListener(new AdFailedListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    public void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId(getString(R.string.admob_banner));
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
        bannerAd.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void releaseAds() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
