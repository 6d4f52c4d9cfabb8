/*
 * Runs AppLinkLoader.Fetch on AppUtils.adFolder and passes the answer through statusTrue and
 * appsOf, so a failed fetch, a false status or bad data all reach the listener as null. It relies
 * on their package-private access and must stay in package loader.
 */
package loader;

import org.json.JSONObject;

import java.util.ArrayList;

import app.util.AppUtils;
import promo.AdItem;

/**
 * Loads the promoted apps at AppUtils.adFolder for an AppsListener.
 */
public class AdHelper {

    public interface AppsListener {
        void onAppsLoaded(ArrayList<AdItem> apps);
    }

    /** Hands the apps, or null when the load fails, to the listener on the main thread. */
    public void loadApps(final AppsListener listener) {
        new AppLinkLoader.Fetch(AppUtils.adFolder) {
            @Override
            protected void onPostExecute(String answer) {
                JSONObject json = AppLinkLoader.statusTrue(answer);
                listener.onAppsLoaded(AppLinkLoader.appsOf(json));
            }
        }.execute();
    }
}
