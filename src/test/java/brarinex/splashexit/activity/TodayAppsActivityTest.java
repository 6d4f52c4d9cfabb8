/*
 * Checks that the today-apps grid shows the three home apps in two cases: online, where the test
 * waits for them to reach AppUtils.homeItems, and offline, where only the JSON saved under
 * splash_json is there to read. Both tests end in assertShowsTheHomeApps, which inspects one row's
 * views and the intent its click starts.
 */
package brarinex.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.util.AppUtils;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.view.MyGridView;
import support.Hosted;

public class TodayAppsActivityTest extends Hosted {

    private void assertShowsTheHomeApps(TodayAppsActivity today) {
        MyGridView grid = today.findViewById(R.id.rvApplist);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(3, adapter.getCount());
        // getView builds the row at position 2 with no recycled view, so the check does not depend
        // on the grid having laid out its children.
        View row = adapter.getView(2, null, grid);
        String title = ((TextView) row.findViewById(R.id.txtName)).getText().toString();
        assertTrue(Arrays.asList("Photo Frames", "Video Maker", "Music Player").contains(title));
        float stars = ((RatingBar) row.findViewById(R.id.myRatingBar)).getRating();
        // Like the title, the rating is accepted for any of the three apps, since the row at
        // position 2 may hold any one of them.
        assertTrue(stars == 4.0f || stars == 4.5f || stars == 5.0f);
        assertNotNull("the download button blinks", row.findViewById(R.id.download).getAnimation());

        // Position 2 and id 2 go to the grid's item click listener, which is expected to open a
        // market details link.
        grid.performItemClick(row, 2, 2);
        Intent opened = shadowOf(today).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().startsWith("market://details?id=sample."));
    }

    @Test
    public void onlineItShowsTheServicesHomeApps() {
        TodayAppsActivity today = Robolectric.buildActivity(TodayAppsActivity.class).setup().get();
        waitFor(() -> AppUtils.homeItems.size() == 3);
        assertShowsTheHomeApps(today);
    }

    @Test
    public void offlineItShowsTheKeptSplashJson() throws Exception {
        // The saved text is the raw file from the data copy, not a served answer, so its {base}
        // placeholder is never replaced; that is why privacyLink ends as the literal {base} text.
        AppUtils.savePrefString(app(), "splash_json", new String(Files.readAllBytes(
                new File(data, "app/service/app_link/epic_star_splash/index.json").toPath()), "UTF-8"));
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case. No waitFor follows, so the grid must already
        // be filled from the saved JSON when setup returns.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TodayAppsActivity today = Robolectric.buildActivity(TodayAppsActivity.class).setup().get();
        assertShowsTheHomeApps(today);
        assertEquals("{base}/app/privacy.html", AppUtils.privacyLink);
    }
}
