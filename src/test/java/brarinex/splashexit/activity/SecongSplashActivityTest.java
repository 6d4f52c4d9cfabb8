/*
 * Drives SecongSplashActivity under Robolectric. A connectivity broadcast triggers its loads,
 * which fill AppUtils.homeItems, AppUtils.exploreItems and AppCache.apps. Its buttons lead to the
 * rate link, TodayAppsActivity, and ThirdSplashActivity for request 1020, whose result 101 starts
 * ExitActivity for request 1023.
 */
package brarinex.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import brarinex.girlnumbersearch.R;
import cache.AppCache;
import support.Hosted;

public class SecongSplashActivityTest extends Hosted {

    static void connect() {
        // Any CONNECTIVITY_ACTION broadcast reaches the screen's NetworkChangeReceiver, which
        // checks the network itself; Robolectric's default network is connected.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The row's title, after a tap on it opened the row's link. */
    static String tapRow(Activity screen, RecyclerView list, int position, int clickable, int title) {
        // RecyclerView makes view holders only after measure and layout; a 1000 by 2000 area gives
        // position 1 a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(clickable).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Rows open a market details link with ACTION_VIEW; the sample apps' package names begin
        // with sample.
        assertTrue(opened.getDataString().startsWith("market://details?id=sample."));
        return ((TextView) row.findViewById(title)).getText().toString();
    }

    @Test
    public void aConnectionLoadsTheHomeGridTheExitLinksAndTheStudioApps() {
        SecongSplashActivity second = Robolectric.buildActivity(SecongSplashActivity.class).setup().get();
        connect();
        // 3, 2 and 2 are the app counts of the sample answers for the home, exit and studio loads.
        waitFor(() -> AppUtils.homeItems.size() == 3 && AppUtils.exploreItems.size() == 2
                && AppCache.apps.size() == 2);
        RecyclerView grid = second.findViewById(R.id.recycler_all_apps);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, second.findViewById(R.id.llBottom).getVisibility());
        assertEquals("Video Maker", tapRow(second, grid, 1, R.id.rl_explore_app_single_main, R.id.txt_explore_app_name));
        assertEquals("Studio Notes", AppCache.apps.get(1).title);
        // The home load keeps its raw answer as splash_json, so the saved text contains one of its
        // titles.
        assertTrue(AppUtils.getPrefString(second, "splash_json").contains("Photo Frames"));
    }

    @Test
    public void itsButtonsOpenTheNextScreensAndTheExitScreenAnswersOk() {
        ActivityController<SecongSplashActivity> controller = Robolectric.buildActivity(SecongSplashActivity.class).setup();
        SecongSplashActivity second = controller.get();
        ShadowActivity shadow = shadowOf(second);

        // With activity checks on, starting an intent that no installed app handles fails, which
        // the rate button reports with a toast; checks go off again so later starts succeed.
        shadowOf(app()).checkActivities(true);
        second.findViewById(R.id.ad_sec_rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        shadowOf(app()).checkActivities(false);
        second.findViewById(R.id.ad_sec_more).performClick();
        assertEquals(TodayAppsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        second.findViewById(R.id.ad_sec_start).performClick();
        ShadowActivity.IntentForResult third = shadow.getNextStartedActivityForResult();
        assertEquals(ThirdSplashActivity.class.getName(), third.intent.getComponent().getClassName());
        assertEquals(1020, third.requestCode);

        // The exit links must be loaded before the result arrives, since the exit screen's grid
        // reads AppUtils.exploreItems on creation.
        connect();
        waitFor(() -> AppUtils.exploreItems.size() == 2);
        // Result 101 from the third splash makes the second start the exit screen for a result and
        // finish.
        shadow.receiveResult(third.intent, 101, null);
        ShadowActivity.IntentForResult exit = shadow.getNextStartedActivityForResult();
        assertEquals(1023, exit.requestCode);
        assertTrue(second.isFinishing());

        ExitActivity exitScreen = Robolectric.buildActivity(ExitActivity.class, exit.intent).setup().get();
        RecyclerView exitLinks = exitScreen.findViewById(R.id.recycler_exit_apps);
        assertEquals("Flash Light", tapRow(exitScreen, exitLinks, 1, R.id.rl_explore_app_single_main, R.id.txt_explore_app_name));
        exitScreen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(exitScreen).getResultCode());
        assertTrue(exitScreen.isFinishing());
    }
}
