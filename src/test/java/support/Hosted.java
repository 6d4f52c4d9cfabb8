/*
 * Before each test, copies the sample data into a temporary folder, serves it from a LinkServer on
 * a free port and resets AppUtils' addresses, lists and links. After each test, it stops the
 * server and tears down Glide. AppUtils and AppCache keep static state that outlives any one
 * activity, so this reset keeps one test's fetched items out of the next.
 */
package support;

import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import app.util.AppUtils;
import cache.AppCache;
import linkservice.LinkServer;

/**
 * Runs a test in Robolectric against the link service stand-in, serving a copy of its sample
 * folder, with AppUtils' addresses pointed at it and its lists emptied.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Hosted {
    /**
     * TemporaryFolder deletes its folders after each test, so files the server writes into the
     * copy, such as posted_names.txt, never carry over.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    protected LinkServer service;
    protected File data;

    @Before
    public void startService() throws IOException {
        data = temp.newFolder("service");
        // A relative path, so the tests must run with the project root as working directory.
        Path sample = new File("stubs/linkservice/sample").toPath();
        try (Stream<Path> files = Files.walk(sample)) {
            // Files.walk gives a directory before its contents, so a file's parent has always been
            // created before the copy. The sample root relativizes to an empty path and resolves
            // to data itself.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = data.toPath().resolve(sample.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        // Port 0 lets the server pick a free port; pointAt then takes the real one from base().
        service = new LinkServer(0, data);
        pointAt(service.base());
        // clear keeps the same list objects, so a test can hold one and detect a later replacement
        // by identity, as ThirdSplashActivityTest does.
        AppUtils.homeItems.clear();
        AppUtils.exploreItems.clear();
        AppCache.apps.clear();
        AppUtils.accountLink = null;
        AppUtils.privacyLink = null;
    }

    @After
    public void stopService() {
        service.stop();
        Glide.tearDown();
    }

    protected static void pointAt(String base) {
        AppUtils.baseUrl = base + "/app/service/";
        AppUtils.serviceUrl = base + "/app/service/api/studio";
        AppUtils.imageBaseUrl = base + "/app/images/";
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is tested before every pass and the deadline after it, so a condition
        // already true never idles. Each pass runs the due main-looper tasks, then waits up to 20
        // ms for messages posted from other threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.shadowMainLooper().idle();
            ((ShadowPausedLooper) ShadowLooper.shadowMainLooper()).poll(20);
        }
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
