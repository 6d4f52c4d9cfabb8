// Stand-in for the Google Mobile Ads SDK (no ad network is reachable here): an ad request.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code a load reports when the network has no ad for it. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Tells the listener, on the main looper, that there is no ad. */
    static void answerNoFill(final AdListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
