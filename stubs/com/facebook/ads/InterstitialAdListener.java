// Stand-in for the Audience Network SDK: the interstitial's callbacks.
package com.facebook.ads;

public interface InterstitialAdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    default void onAdClicked(Ad ad) {
    }

    default void onInterstitialDisplayed(Ad ad) {
    }

    default void onInterstitialDismissed(Ad ad) {
    }

    default void onLoggingImpression(Ad ad) {
    }
}
