/*
 * Exercises AppUtils under Robolectric with a fresh application per test: preference round trips,
 * the connectivity check, folder creation on external storage, and the typeface and instance
 * helpers.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesKeepWhatIsSavedAndMissingKeysReadEmpty() {
        // Unsaved keys read as an empty string or false, and a null context gives false instead of
        // throwing.
        assertEquals("", AppUtils.getPrefString(app, "splash_json"));
        assertFalse(AppUtils.getPrefBoolean(app, "checkTerms"));
        assertFalse(AppUtils.getPrefBoolean(null, "checkTerms"));
        AppUtils.savePrefString(app, "splash_json", "{}");
        AppUtils.savePrefBoolean(app, "checkTerms", true);
        AppUtils.setPrefTrue(app, "rated");
        assertEquals("{}", AppUtils.getPrefString(app, "splash_json"));
        // The writers and readers share one store: savePrefBoolean is seen by readPrefBoolean, and
        // setPrefTrue by getPrefBoolean.
        assertTrue(AppUtils.readPrefBoolean(app, "checkTerms"));
        assertTrue(AppUtils.getPrefBoolean(app, "rated"));
    }

    @Test
    public void theNetworkCheckFollowsTheActiveNetwork() {
        // Robolectric starts with a connected active network; clearing it must make the check
        // false.
        assertTrue(AppUtils.isNetworkAvailable(app));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkAvailable(app));
    }

    @Test
    public void aFolderIsMadeOnceOnExternalStorage() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Girls Mobile Number");
        // The folder starts absent, and a second call on the existing folder still returns true.
        assertFalse(folder.exists());
        assertTrue(AppUtils.createFolder("Girls Mobile Number"));
        assertTrue(folder.isDirectory());
        assertTrue(AppUtils.createFolder("Girls Mobile Number"));
    }

    @Test
    public void theTypefaceComesFromTheAssetsAndTheInstanceKeepsTheAppName() {
        assertNotNull(AppUtils.getRobotoTypeface(app));
        // Two calls with one context must give equal instances.
        assertEquals(AppUtils.getInstance(app), AppUtils.getInstance(app));
        assertEquals("Girls Mobile Number", AppUtils.appName);
    }
}
