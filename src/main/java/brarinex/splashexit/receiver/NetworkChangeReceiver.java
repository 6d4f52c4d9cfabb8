/*
 * Does nothing unless AppUtils.isNetworkAvailable reports a connection, then starts the fetches of
 * the screen it was built with. SecongSplashActivity calls loadLink with false then true and has
 * its helper load apps, ThirdSplashActivity runs a home load of the epic_star_splash path, and
 * TodayAppsActivity loads its apps. Any other screen is ignored.
 */
package brarinex.splashexit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;
import brarinex.splashexit.activity.SecongSplashActivity;
import brarinex.splashexit.activity.ThirdSplashActivity;
import brarinex.splashexit.activity.TodayAppsActivity;

/**
 * Registered by a screen for connectivity changes: with a network, that screen loads its links.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final Context screen;

    public NetworkChangeReceiver(Context screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checks the context the broadcast arrives with, so an offline change is dropped and the
        // next broadcast tries again.
        if (!AppUtils.isNetworkAvailable(context)) {
            return;
        }
        if (screen instanceof SecongSplashActivity) {
            SecongSplashActivity second = (SecongSplashActivity) screen;
            second.loadLink(false);
            second.loadLink(true);
            second.helper.loadApps(second);
        } else if (screen instanceof ThirdSplashActivity) {
            ((ThirdSplashActivity) screen).appLoader.load(screen, "/app_link/epic_star_splash/", false);
        } else if (screen instanceof TodayAppsActivity) {
            ((TodayAppsActivity) screen).loadApps();
        }
    }
}
