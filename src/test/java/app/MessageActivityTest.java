/*
 * Opens MessageActivity the way the app does: it calls showStatusDialog on a live front screen and
 * starts the intent that call fires. Each test then clicks OK or cancel and checks the next
 * intent, dialog, log line or whether the screen finishes. In most tests the title decides the
 * behaviour. In actions() the action extra decides it, though the title still matters there. The
 * click helper returns the same activity so that calls chain, and restarts and goesBack assert the
 * two common endings.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import base.BaseActivity;
import com.jaredrummler.cyanea.Cyanea;
import com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.*;
import java.util.*;
import model.MovieEntry;
import org.junit.Test;
import org.robolectric.shadows.*;
import settings.AppSettings;

/** Message screen opened by BaseActivity.showStatusDialog: display, both buttons, back. */
public class MessageActivityTest extends ScreenTest {
    /**
     * The extras are type, action, title, message, cancel text and image, while the OK text is
     * always "OK".
     */
    private MessageActivity open(String type, String action, String title, String msg, String no, int img) {
        FrontActivity host = front();
        host.showStatusDialog(type, action, title, msg, "OK", no, "split", img);
        return follow(host, MessageActivity.class);
    }

    /**
     * The short form uses the INFO type, the message "m" and image 0. With 0, the image comes from
     * the type, as the SUCCESS case below shows.
     */
    private MessageActivity open(String title, String action, String no) {
        return open("INFO", action, title, "m", no, 0);
    }

    private static MessageActivity click(MessageActivity m, boolean ok) {
        m.findViewById(ok ? R.id.okTV : R.id.cancelTV).performClick();
        return m;
    }

    /**
     * Pops the next started intent. It is null when the click started nothing, which goesBack
     * relies on.
     */
    private static Intent sent(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void restarts(Activity a) {
        // A restart means a FrontActivity intent with CLEAR_TASK set, so the old back stack is
        // dropped.
        assertTrue((next(a, FrontActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private static void goesBack(MessageActivity m, boolean ok) {
        assertNull(sent(click(m, ok)));
        assertTrue(m.isFinishing());
    }

    private static String view(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int image(Activity a) {
        // Compares the resource id the drawable was created from, not the pixels.
        return shadowOf(((ImageView) a.findViewById(R.id.mImg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsWhatTheExtrasSay() {
        // A six-line message comes out as its first five lines followed by " More". For example
        // "1. a … 6. f" shows up to "5. e More", aligned to the text start. A short message is
        // centred instead.
        MessageActivity m = open("SUCCESS", null, "Hi", "1. a\n2. b\n3. c\n4. d\n5. e\n6. f", "", 0);
        assertEquals("Hi OK", view(m, R.id.headerTV) + " " + view(m, R.id.okTV));
        assertEquals("1. a\n2. b\n3. c\n4. d\n5. e More", view(m, R.id.msgTV));
        assertEquals(View.TEXT_ALIGNMENT_TEXT_START, m.findViewById(R.id.msgTV).getTextAlignment());
        // Empty cancel text hides the cancel button. The text "No" shows it with that label.
        assertEquals(View.GONE, m.findViewById(R.id.cancelTV).getVisibility());
        assertEquals(R.drawable.ok_thumbs_128, image(m));
        m = open("INFO", null, "Hi", "Short", "No", R.drawable.thanks_128);
        assertEquals("Short No", view(m, R.id.msgTV) + " " + view(m, R.id.cancelTV));
        assertEquals(View.TEXT_ALIGNMENT_CENTER, m.findViewById(R.id.msgTV).getTextAlignment());
        assertTrue(m.findViewById(R.id.cancelTV).isShown());
        assertEquals(R.drawable.thanks_128, image(m));
    }

    @Test
    public void storePagesMailsRatingAndUpdate() {
        String store = "market://details?id=";
        // The title picks the target. Optimize Loading with OK opens the store page of another
        // package. Update Available with cancel opens the app's own store page.
        assertEquals(store + "com.google.android.youtube", sent(click(open("Optimize Loading", null, ""), true)).getDataString());
        assertEquals(store + "info.belnolor.horror_movies", sent(click(open("Update Available", null, "No"), false)).getDataString());
        // The two mail titles wrap a mail intent in EXTRA_INTENT. They differ only in the subject
        // line built from the app name and version.
        Intent mail = sent(click(open("Contact Us by E-mail", null, ""), true)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("Horror Movies (v5) Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        mail = sent(click(open("App Request", null, ""), true)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("App Request - (Horror Movies v5 Feedback)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Rate Us shows an AlertDialog titled "Rate Us" for either button. The reset clears the
        // shadow's record so that the second pass cannot see the first dialog.
        for (boolean ok : new boolean[] {true, false}) {
            click(open("Rate Us", null, "No"), ok);
            assertEquals("Rate Us", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            ShadowAlertDialog.reset();
        }
        // Update Available with OK starts no activity. Instead it leaves the in-app update manager
        // in mode 1.
        assertNull(sent(click(open("Update Available", null, ""), true)));
        assertEquals(1, update.InAppUpdateManager.Companion.getInstance().getUpdateMode());
    }

    @Test
    public void changeTheme() {
        // For a free user, OK just goes back and Reset leads to the upgrade screen. For a premium
        // user, OK opens the Cyanea settings screen.
        goesBack(open("Change App Theme", null, "Reset"), true);
        next(click(open("Change App Theme", null, "Reset"), false), UpgradeActivity.class);
        AppSettings.isPremium = true;
        next(click(open("Change App Theme", null, "Reset"), true), CyaneaSettingsActivity.class);
        MessageActivity m = open("Change App Theme", null, "Reset");
        // After a custom colour is set, Reset clears it without leaving the screen. Confirming the
        // follow-up dialog then restarts the app.
        Cyanea.instance(m).setThemeColor(1);
        assertNull(sent(click(m, false)));
        assertFalse(Cyanea.instance(m).hasCustomTheme());
        press(AlertDialog.BUTTON_POSITIVE);
        restarts(m);
    }

    @Test
    public void clearCachedData() {
        // One card is stored under key "u". After the clear message appears, loading that key
        // gives an empty list.
        BaseActivity.saveCards("u", new ArrayList<>(List.of(new MovieEntry("a", "b", "a", ""))), true);
        click(open("Clear Cached Data", null, ""), true);
        awaitMessage("Cache cleared successfully.");
        assertTrue(BaseActivity.loadCards("u").isEmpty());
    }

    @Test
    public void actions() {
        // RELOAD with the title Done returns to FrontActivity with the RELOAD extra and logs the
        // click under the tag App. The same action with the title Removed Successfully restarts
        // instead. RESTART also restarts, while TRY_AGAIN and BACK only finish the screen.
        assertTrue(next(click(open("Done", "RELOAD", ""), true), FrontActivity.class).getBooleanExtra("RELOAD", false));
        assertTrue(ShadowLog.getLogsForTag("App").stream().anyMatch(l -> l.msg.equals("MessageActivity_ok_clicked RELOAD Done")));
        restarts(click(open("Removed Successfully", "RELOAD", ""), true));
        restarts(click(open("Done", "RESTART", ""), true));
        goesBack(open("Done", "TRY_AGAIN", ""), true);
        goesBack(open("Done", "BACK", ""), true);
    }

    @Test
    public void secondButton() {
        // Here the cancel label decides the result. Upgrade opens the upgrade screen, Activate
        // runs a purchase lookup that ends in a message, and Close just finishes even with RELOAD
        // set.
        next(click(open("Rate Us", null, "Upgrade"), false), UpgradeActivity.class);
        click(open("Activate Manually", null, "Activate"), false);
        awaitMessage("No purchases were found for this account.");
        goesBack(open("Done", "RELOAD", "Close"), false);
    }

    @Test
    public void backGivesFreeUsersTheAdStep() {
        // Both back presses happen before the logs are read. One AdStep entry plus an ad_skipped
        // line shows that only the free user got the ad step.
        open("Hi", null, "").onBackPressed();
        AppSettings.isPremium = true;
        open("Hi", null, "").onBackPressed();
        assertEquals(1, ShadowLog.getLogsForTag("AdStep").size());
        assertTrue(ShadowLog.getLogsForTag("App").stream().anyMatch(l -> l.msg.startsWith("ad_skipped MessageActivity")));
    }
}
