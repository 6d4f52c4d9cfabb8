/*
 * Drives the third splash screen under Robolectric against Hosted's local service. Each test
 * builds the activity with launch, then either advances the main looper or calls
 * SecongSplashActivityTest.connect. It then checks views, started intents and AppUtils' static
 * fields, which Hosted empties before every test.
 */
package brarinex.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.util.AppUtils;
import brarinex.girlnumbersearch.GirlNumberActivity.GirlCategoryActivity;
import brarinex.girlnumbersearch.R;
import promo.AdItem;
import support.Hosted;

public class ThirdSplashActivityTest extends Hosted {

    /**
     * setup takes the activity through create, start and resume with a plain intent and no extras.
     */
    private ThirdSplashActivity launch() {
        return Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
    }

    @Test
    public void theInterstitialsNoAdHidesTheOverlayAndTheStoragePermissionsAreAsked() {
        ThirdSplashActivity third = launch();
        View overlay = third.findViewById(R.id.ll_Ad_Progress);
        // The two idles bracket the hiding: the overlay is still up after 1900 ms and gone after
        // 2100 ms in total, so whatever hides it fires inside that 200 ms window.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, overlay.getVisibility());

        ShadowActivity.PermissionsRequest asked = shadowOf(third).getLastRequestedPermission();
        assertTrue(asked.requestCode != 124);
        // List equality checks order as well, so storage must be asked for read first, then write.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
    }

    @Test
    public void aConnectionShowsTheHomeLinksAndItsButtonsLeadOn() {
        ThirdSplashActivity third = launch();
        SecongSplashActivityTest.connect();
        // waitFor keeps running the main looper until the service's three home items have reached
        // AppUtils.homeItems; the list's adapter is then expected to hold one row for each.
        waitFor(() -> AppUtils.homeItems.size() == 3);
        RecyclerView list = third.findViewById(R.id.rvApplist);
        assertEquals(3, list.getAdapter().getItemCount());
        // Any of the three served names is accepted for row 0, so the check holds whichever order
        // the rows come in.
        String title = SecongSplashActivityTest.tapRow(third, list, 0, R.id.cv_main2, R.id.txtName);
        assertTrue(Arrays.asList("Photo Frames", "Video Maker", "Music Player").contains(title));
        // The served JSON carries {base}, which LinkServer swaps for its own address, so the link
        // points back at this test's server.
        assertEquals(service.base() + "/app/privacy.html", AppUtils.privacyLink);

        // getNextStartedActivity hands out started intents one at a time, so each click is checked
        // before the next one is made.
        third.findViewById(R.id.iv_more).performClick();
        assertEquals("market://search?q=pub:Sample%20Studio", shadowOf(third).getNextStartedActivity().getDataString());
        third.findViewById(R.id.iv_create).performClick();
        assertEquals(GirlCategoryActivity.class.getName(),
                shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        third.onBackPressed();
        assertEquals(101, shadowOf(third).getResultCode());
        assertTrue(third.isFinishing());
    }

    @Test
    public void anUnreachableServiceGivesAnEmptyList() {
        service.stop();
        ThirdSplashActivity third = launch();
        // before is the very list object Hosted cleared. The wait ends once AppUtils.homeItems
        // points at a different list, which after the failed fetch must be empty while privacyLink
        // stays null.
        ArrayList<AdItem> before = AppUtils.homeItems;
        SecongSplashActivityTest.connect();
        waitFor(() -> AppUtils.homeItems != before);
        assertEquals(0, ((RecyclerView) third.findViewById(R.id.rvApplist)).getAdapter().getItemCount());
        assertNull(AppUtils.privacyLink);
    }

    @Test
    public void aDeniedStoragePermissionClosesTheScreen() {
        ThirdSplashActivity third = launch();
        // The permission result is fed straight in with request code 1 and a denied write
        // permission, so no dialog takes part.
        third.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions."));
        assertTrue(third.isFinishing());
    }
}
