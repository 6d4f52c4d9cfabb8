/*
 * Checks the web screen in one pass. It is expected to load AppUtils.privacyLink into its WebView
 * under the Privacy Policy title, keep https links inside the view, hand other schemes to an
 * outside activity, toast when none can take them, and finish on the up button.
 */
package brarinex.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import brarinex.girlnumbersearch.R;
import support.Hosted;

public class WebActivityTest extends Hosted {

    @Test
    public void itLoadsThePrivacyPageAndSendsOtherLinksOut() {
        // Set before the build, because the page is expected to be loaded from this field during
        // setup.
        AppUtils.privacyLink = service.base() + "/app/privacy.html";
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("Privacy Policy", web.getSupportActionBar().getTitle());
        WebView page = web.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(AppUtils.privacyLink, shadowOf(page).getLastLoadedUrl());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // false means the WebView loads the https link itself; true means the client took the link
        // and started an ACTION_VIEW intent for it.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://example.org/terms"));
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:studio@example.org"));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("mailto:studio@example.org", out.getDataString());
        // With checkActivities(true), startActivity throws when no activity resolves the intent.
        // The market link has no handler here, so the client is expected to catch that and show
        // the toast.
        shadowOf(app()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(page, "market://details?id=sample.app"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());

        web.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(web.isFinishing());
    }
}
