/*
 * Keeps app-wide settings in static fields (service addresses, item lists, flags, links) and
 * offers static helpers for connectivity, preferences, folders and a font. Every preference helper
 * opens the same private SharedPreferences file, named by the app_name string, so a value written
 * by one helper can be read by another. Writes use commit, so they reach storage before the call
 * returns. appName is set only in getInstance, so it stays null until that method has run.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import promo.AdItem;

import brarinex.girlnumbersearch.R;

import java.io.File;
import java.util.ArrayList;

public final class AppUtils {

    public static String appVersion = "151";

    public static String baseUrl = "http://ads.example/app/service/";

    public static String serviceUrl = "http://ads.example/app/service/api/studio";

    public static String imageBaseUrl = "http://ads.example/app/images/";

    /**
     * Both lists start empty and, being static, are one shared instance each for the whole
     * process.
     */
    public static ArrayList<AdItem> homeItems = new ArrayList<AdItem>();

    public static ArrayList<AdItem> exploreItems = new ArrayList<AdItem>();

    public static boolean adsEnabled = false;

    public static String accountLink;

    public static String privacyLink;

    public static String adFolder = "/app_link/studio_pubads/";

    public static String appName;

    private static AppUtils instance;

    public static Boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();

        // With no active network, getActiveNetworkInfo returns null and the result is false;
        // otherwise the result follows isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * A key that was never saved returns the default passed here.
     */
    public static String getPrefString(Context ctx, String key) {
        return ctx.getSharedPreferences(ctx.getString(R.string.app_name),
                ctx.MODE_PRIVATE).getString(key, "");
    }

    public static void savePrefString(Context ctx, String key, String value) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                ctx.getString(R.string.app_name), ctx.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously; its success flag is not returned to the caller.
        editor.commit();
    }

    public static void savePrefBoolean(Context ctx, String key, boolean value) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                ctx.getString(R.string.app_name), ctx.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean createFolder(String path) {
        // The path is resolved under the external storage root, with a slash added on each side.
        File folder = new File(Environment.getExternalStorageDirectory(),
                "/" + path+"/");
        if (!folder.exists()) {
            folder.mkdir();
            // After mkdir succeeds, mkdirs returns false because the folder now exists, but
            // isDirectory is true, so the method still returns true. It returns false only when
            // neither call leaves a directory. An existing folder skips creation and also returns
            // true.
            if (!folder.mkdirs() && !folder.isDirectory()) {
                return false;
            }
        } else {
            System.out.println("Can't create folder");
        }
        return true;
    }

    public static AppUtils getInstance(Context ctx) {
        // appName is refreshed from the context on every call, while the instance is created only
        // on the first call.
        appName = ctx.getString(R.string.app_name);
        if (instance == null)
            instance = new AppUtils();

        return instance;
    }

    /**
     * Same effect as savePrefBoolean with the value true.
     */
    public static void setPrefTrue(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                ctx.getString(R.string.app_name), ctx.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, true);
        editor.commit();
    }

    public static Typeface getRobotoTypeface(Context mContext) {
        return Typeface.createFromAsset(mContext.getAssets(), "Roboto-Light.ttf");
    }

    public static boolean getPrefBoolean(Context ctx, String key) {
        // A null context gives false without any lookup; a missing key also gives false.
        if (ctx != null) {
            return ctx
                    .getSharedPreferences(ctx.getString(R.string.app_name),
                            ctx.MODE_PRIVATE).getBoolean(key, false);
        } else
            return false;
    }

    /**
     * Same lookup as getPrefBoolean, but without the null check on ctx.
     */
    public static boolean readPrefBoolean(Context ctx, String key) {
        return ctx.getSharedPreferences(ctx.getString(R.string.app_name),
                ctx.MODE_PRIVATE).getBoolean(key, false);
    }

}
