/*
 * Asserts nothing. Its output is the indented text tree printed to standard output, which shows
 * which screen the launch ended on and what it displays while Hosted's local service answers its
 * requests.
 */
package support;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The app's start in Robolectric, its host: launches the manifest's launcher activity, sends the
 * connectivity broadcast, lets the main looper run, and prints what the screen shows. Run it with
 * the README's start command.
 */
public class AppStart extends Hosted {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the manifest, so the class built follows whichever activity
        // holds the launcher category. getLaunchIntentForPackage gives null when there is none,
        // and getComponent would then throw.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // One second of main-looper time lets work posted up to one second ahead run before
        // printing; anything scheduled later is not shown.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        System.out.println("== " + launcher.getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    /**
     * Prints depth-first with one more space of indent per level. An invisible view is skipped
     * together with its whole subtree, and a TextView with empty text prints no line.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + " ");
            }
        }
    }
}
