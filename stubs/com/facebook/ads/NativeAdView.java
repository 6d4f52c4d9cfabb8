// Stand-in for the Audience Network SDK's template view: no ad ever loads, so it renders an empty
// view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    /**
     * Returns a blank view, where the SDK renders a template for the ad.
     */
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
