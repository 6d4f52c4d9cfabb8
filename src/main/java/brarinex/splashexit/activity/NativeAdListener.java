/*
 * Shows a loaded unified native ad, from the loader built in BaseActivity.showNativeAd, as a
 * single TextView of its headline; the ad's other assets are not used.
 */
package brarinex.splashexit.activity;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Puts a loaded AdMob native ad, shown by its headline, in place of the container's views.
 */
public class NativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final Context context;
    private final LinearLayout container;

    public NativeAdListener(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        TextView headline = new TextView(context);
        headline.setText(ad.getHeadline());
        // Clearing first leaves the headline as the container's only child, replacing any
        // placeholder or earlier ad.
        container.removeAllViews();
        container.addView(headline);
    }
}
