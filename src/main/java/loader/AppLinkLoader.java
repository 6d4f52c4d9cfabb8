/*
 * Fetches a path on the link service in an AsyncTask and, back on the main thread, turns the text
 * into status-checked JSON and a list of AdItem. load hands the list to the calling screen, which
 * must implement AppLoadCallback, and AdHelper reuses Fetch, statusTrue and appsOf the same way.
 * Every failure, whether network, HTTP status, JSON or a false status, becomes a null list instead
 * of an exception.
 */
package loader;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.util.AppUtils;
import promo.AdItem;

/**
 * Loads a list of promoted apps from the link service at AppUtils.baseUrl. An answer is JSON with
 * status, ac_link, privacy_link and data, the array of apps.
 */
public class AppLinkLoader {

    /** The keys of one app in an answer's data. */
    static final String KEY_TITLE = "title";
    static final String KEY_IMAGE = "image";
    static final String KEY_URL = "url";

    public interface AppLoadCallback {
        void onAppsLoaded(ArrayList<AdItem> apps, boolean isInExplorer);
    }

    /**
     * Hands the apps at path to the context, an AppLoadCallback, on the main thread: null when the
     * fetch fails or the answer's status is false. A home load (isInExplorer false) also keeps the
     * answer as splash_json and takes its links.
     */
    public void load(final Context context, String path, final boolean isInExplorer) {
        new Fetch(path) {
            @Override
            protected void onPostExecute(String answer) {
                JSONObject json = statusTrue(answer);
                ArrayList<AdItem> apps = appsOf(json);
                // json cannot be null here, because appsOf returns a list only for a non-null
                // object; an empty data array gives an empty list and still counts as success.
                if (apps != null && !isInExplorer) {
                    AppUtils.savePrefString(context, "splash_json", answer);
                    // A missing or empty link keeps the value AppUtils held before.
                    if (!TextUtils.isEmpty(json.optString("ac_link")))
                        AppUtils.accountLink = json.optString("ac_link");
                    if (!TextUtils.isEmpty(json.optString("privacy_link")))
                        AppUtils.privacyLink = json.optString("privacy_link");
                }
                ((AppLoadCallback) context).onAppsLoaded(apps, isInExplorer);
            }
        }.execute();
    }

    /**
     * A missing title, image or url, or a non-object element, throws JSONException, so one bad app
     * fails the whole list; an empty array gives an empty list.
     */
    public static ArrayList<AdItem> parseApps(JSONArray data) throws JSONException {
        ArrayList<AdItem> apps = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject app = data.getJSONObject(i);
            AdItem item = new AdItem();
            item.title = app.getString(KEY_TITLE);
            item.imageUrl = app.getString(KEY_IMAGE);
            item.url = app.getString(KEY_URL);
            apps.add(item);
        }
        return apps;
    }

    /** The answer as JSON when its status is true, else null. */
    static JSONObject statusTrue(String answer) {
        if (answer == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(answer);
            // A missing status, or text that is not a JSON object, throws JSONException, which is
            // caught below as null.
            return json.getBoolean("status") ? json : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The apps of an answer whose status is true, or null. */
    static ArrayList<AdItem> appsOf(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            // A missing or non-array data field yields null instead of a partial list.
            return parseApps(json.getJSONArray("data"));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Fetches AppUtils.baseUrl joined with a path off the main thread; the answer's text, or null
     * when the fetch fails, reaches onPostExecute on the main thread.
     */
    abstract static class Fetch extends AsyncTask<Void, Void, String> {
        private final String url;

        Fetch(String path) {
            // Strips trailing slashes from the base and leading ones from the path so exactly one
            // slash joins them: base a// and path /b/c give a/b/c.
            url = AppUtils.baseUrl.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
        }

        @Override
        protected String doInBackground(Void... none) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Allows ten seconds each for connecting and for every read, so a stalled server
                // ends in an IOException and a null answer.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try {
                    // Any status but 200 gives null without reading the body.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return null;
                    }
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    StringBuilder answer = new StringBuilder();
                    for (String line; (line = reader.readLine()) != null; ) {
                        answer.append(line).append('\n');
                    }
                    return answer.toString();
                } finally {
                    // Runs on every return and on exceptions, before the outer catch turns an
                    // IOException into null.
                    connection.disconnect();
                }
            } catch (IOException e) {
                return null;
            }
        }
    }
}
