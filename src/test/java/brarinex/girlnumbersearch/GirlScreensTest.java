/*
 * Walks every category, list and display screen under Robolectric. Each category tile must start
 * its list screen, and for each list the entry at index 1 of AppData.items is rendered, tapped and
 * followed into its display screen, whose number button shows the phone in a dialog. SCREENS pairs
 * each list class with its tile id and with the display class its rows start, which need not share
 * the list's name.
 */
package brarinex.girlnumbersearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.model.AppData;
import brarinex.girlnumbersearch.GirlNumberActivity.*;
import brarinex.girlnumbersearch.GirlNumberDisplayActivity.*;
import model.GirlContact;
import support.Hosted;

@RunWith(RobolectricTestRunner.class)
public class GirlScreensTest {

    /** Each list screen, its tile on the category screen, and the display screen its rows open. */
    private static final Object[][] SCREENS = {
            {IndianGirlNumberActivity.class, R.id.indian, IndianGirlNumberDisplayActivity.class},
            {DesiGirlNumberActivity.class, R.id.desi, DesiGirlNumberDisplayActivity.class},
            {USAGirlNumberActivity.class, R.id.USA, USAGirlNumberDisplayActivity.class},
            {CanadaGirlNumberActivity.class, R.id.Canada, CanadaGirlNumberDisplayActivity.class},
            {UKGirlNumberActivity.class, R.id.UK, UKGirlNumberDisplayActivity.class},
            {AustraliaGirlNumberActivity.class, R.id.Australia, AustraliaGirlNumberDisplayActivity.class},
            {IrelandGilrNumberActivity.class, R.id.Ireland, IrelandGirlNumberDisplayActivity.class},
            {BelgiumGirlNumberActivity.class, R.id.Belgium, BelgiumGirlNumberDisplayActivity.class},
            {GujratiGirlNumberActivity.class, R.id.gujarati, DesiGirlNumberDisplayActivity.class},
            {MarathiGirlNumberActivity.class, R.id.marathi, MarathiGirlNumberDisplayActivity.class},
            {BeautifulGirlNumberActivity.class, R.id.beautiful, AustraliaGirlNumberDisplayActivity.class},
    };

    @After
    public void tearDownGlide() {
        // Glide keeps one process-wide instance; tearing it down after each test keeps image loads
        // from carrying into the next.
        Glide.tearDown();
    }

    @Test
    public void eachCategoryTileOpensItsListScreen() {
        GirlCategoryActivity categories = Robolectric.buildActivity(GirlCategoryActivity.class).setup().get();
        for (Object[] screen : SCREENS) {
            // getNextStartedActivity removes the start it returns, so each tile's check sees only
            // the activity that tile started.
            categories.findViewById((Integer) screen[1]).performClick();
            assertEquals(((Class<?>) screen[0]).getName(),
                    shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
        }
        categories.findViewById(R.id.iv_back).performClick();
        assertTrue(categories.isFinishing());
    }

    @Test
    public void eachListRowOpensADisplayOfTheSameContactWithItsPhoneInADialog() {
        for (Object[] screen : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity list = Robolectric.buildActivity((Class<Activity>) screen[0]).setup().get();
            View overlay = list.findViewById(R.id.ll_Ad_Progress);
            // Runs everything posted to the main looper within 2100 ms of fake time, with no real
            // waiting.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(2100));
            assertEquals("the interstitial's no-ad answer hides the overlay", View.GONE, overlay.getVisibility());

            ListView rows = list.findViewById(R.id.girls_list);
            // The list shows every entry of the shared AppData.items, so row positions match item
            // indexes.
            assertEquals(AppData.items.size(), rows.getAdapter().getCount());
            GirlContact contact = AppData.items.get(1);
            // getView with no recycled view builds row 1 directly, without needing a layout pass.
            View row = rows.getAdapter().getView(1, null, rows);
            assertEquals(contact.name, text(row, R.id.txt_name));
            assertEquals(contact.hobby, text(row, R.id.txt_relation));
            assertEquals(contact.city, text(row, R.id.txt_city));
            // The picture is set as the row image's background, made from the drawable id in the
            // contact's picture field.
            assertEquals(contact.picture, shadowOf(row.findViewById(R.id.img_gif).getBackground()).getCreatedFromResId());

            // Position 1 and id 1 go to the item click listener, which must start the display
            // screen with 1 as the int extra id.
            rows.performItemClick(row, 1, 1);
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(((Class<?>) screen[2]).getName(), opened.getComponent().getClassName());
            assertEquals(1, opened.getIntExtra("id", -1));

            // Building the display screen from the captured intent gives it that id, and the
            // fields checked below show it picked the same entry.
            Activity display = Robolectric.buildActivity(((Class<?>) screen[2]).asSubclass(Activity.class), opened)
                    .setup().get();
            assertEquals(contact.name, text(display.getWindow().getDecorView(), R.id.tvName));
            assertEquals(contact.city, text(display.getWindow().getDecorView(), R.id.tvCity));
            assertEquals(contact.age, text(display.getWindow().getDecorView(), R.id.tvAge));
            assertEquals(contact.hobby, text(display.getWindow().getDecorView(), R.id.tvHobby));
            ImageView picture = display.findViewById(R.id.ivpic);
            // The picture loads asynchronously, so the test waits for a drawable before going on.
            Hosted.waitFor(() -> picture.getDrawable() != null);

            display.findViewById(R.id.btn_number).performClick();
            // getLatestDialog returns the last dialog shown, here the one the number button
            // opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(contact.phone, text(dialog.getWindow().getDecorView(), R.id.tv_text));
            dialog.findViewById(R.id.txtclose).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    private static String text(View parent, int id) {
        // A missing id, or a view that is not a TextView, fails the test with an exception.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
