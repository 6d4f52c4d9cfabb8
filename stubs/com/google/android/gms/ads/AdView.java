// Stand-in for the Google Mobile Ads SDK's banner: an empty view; no ad network is reachable here,
// so a load never fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing here, whereas the SDK loads a banner.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
        removeAllViews();
    }
}
