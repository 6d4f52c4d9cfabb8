// Stand-in for the Audience Network SDK: every load answers, on the main looper, that there is
// no ad, since no ad network is reachable here; nothing is ever loaded or shown.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class NativeAdBase implements Ad {

    public enum MediaCacheFlag { ALL }

    static void answerNoFill(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static AdError noFill() {
        return new AdError(1001, "No fill: no ad network is reachable");
    }
}
