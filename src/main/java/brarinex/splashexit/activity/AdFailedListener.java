/*
 * Logs each AdMob native-ad load failure with its numeric code under the tag hr.
 * BaseActivity.showNativeAd attaches it, and a failure otherwise leaves the container untouched.
 */
package brarinex.splashexit.activity;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs the error code of an AdMob native ad that failed to load.
 */
public class AdFailedListener extends AdListener {

    /** Takes the screen's context; logging needs none. */
    public AdFailedListener(Context context) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("hr", "native ad failed to load: " + errorCode);
    }
}
