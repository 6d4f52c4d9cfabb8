/*
 * Covers FirstSplashActivity's two paths. Before the terms are accepted, it shows only the start
 * form and refuses to go on; once checkTerms is saved, it shows the progress view and moves to
 * SecongSplashActivity about three seconds after launch. A third test checks, through the gm
 * preference and the service's record, that the app name is posted once and only with a network.
 */
package brarinex.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import brarinex.girlnumbersearch.R;
import support.Hosted;

public class FirstSplashActivityTest extends Hosted {

    private FirstSplashActivity launch() {
        return Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
    }

    @Test
    public void firstRunAsksForTheTermsBeforeStarting() {
        FirstSplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.start_layout).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.icon_name_layout).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progress_layout).getVisibility());

        splash.findViewById(R.id.start).performClick();
        assertEquals("Please Check Teams Service", ShadowToast.getTextOfLatestToast());
        splash.findViewById(R.id.terms_text).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());

        ((CheckBox) splash.findViewById(R.id.ckeckbox)).setChecked(true);
        splash.findViewById(R.id.terms_text).performClick();
        assertEquals(WebActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.findViewById(R.id.start).performClick();
        assertTrue(AppUtils.readPrefBoolean(splash, "checkTerms"));
        assertEquals(SecongSplashActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsMoveOnThreeSecondsAfterTheInterstitialFails() {
        // Saved before launch, checkTerms makes this run count as a later one.
        AppUtils.savePrefBoolean(app(), "checkTerms", true);
        FirstSplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.icon_name_layout).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progress_layout).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.start_layout).getVisibility());

        // 2.9 s of fake time starts nothing and 0.2 s more starts the second splash, so the
        // hand-off falls between 2.9 and 3.1 s after launch.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(200));
        assertEquals(SecongSplashActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theAppNameIsPostedOnceOnTheFirstRunWithANetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The saved network info is restored below, so only the first launch runs offline, and it
        // must leave gm at 0.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertEquals("0", gm());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Online, the second launch sets gm to 1 and posts; the third finds gm at 1 and posts
        // nothing.
        launch();
        assertEquals("1", gm());
        launch();
        assertEquals("1", gm());
        assertEquals(Collections.singletonList(app().getString(R.string.app_name)), postedNames());
    }

    private String gm() {
        // gm lives in the preferences file named after the package; an absent value reads as an
        // empty string.
        return app().getSharedPreferences(app().getPackageName(), Context.MODE_PRIVATE).getString("gm", "");
    }

    /** The names the service recorded, once every task started so far has run. */
    private List<String> postedNames() throws Exception {
        // AsyncTask's serial executor runs queued tasks one by one, so this countdown runs only
        // after any task queued before it has finished; the wait gives up after ten seconds.
        CountDownLatch earlierTasksDone = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(earlierTasksDone::countDown);
        assertTrue(earlierTasksDone.await(10, TimeUnit.SECONDS));
        File names = new File(data, "posted_names.txt");
        // A missing file counts as nothing posted.
        return names.exists() ? Files.readAllLines(names.toPath()) : Collections.emptyList();
    }
}
