// Stand-in for the Audience Network SDK's native ad: a load tells the listener there is no ad.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the flag; the listener only ever gets onError, never onAdLoaded.
     */
    public void loadAd(MediaCacheFlag flag) {
        answerNoFill(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NativeAd.this, noFill());
                }
            }
        });
    }

    public void unregisterView() {
    }

    public void destroy() {
        listener = null;
    }
}
