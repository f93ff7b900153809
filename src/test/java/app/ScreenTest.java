/*
 * Base for the screen tests on top of AppTest. Every activity built here is tracked and destroyed
 * after the test, and leftover DialogX dialogs are closed before it. The helpers that read results
 * which may come later (the next intent, a bottom menu, a dialog message) wait with idleUntil
 * instead of reading once. The steps combine: start or front builds a screen, tap clicks a card by
 * its visible title, and next or follow checks and launches the intent the screen fired.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import base.BaseActivity.AnimationCard;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import info.belnolor.horror_movies.view.activities.FrontActivity;
import java.util.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import settings.AppPreferences;

/** Shared steps of screen tests: start screens, tap cards, follow intents, answer dialogs. */
public abstract class ScreenTest extends AppTest {
    /**
     * Holds the controllers of every screen built through start, in build order. They are
     * destroyed only at teardown, so screens opened mid-test stay alive and can still react.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void closeDialogs() {
        // Clears dialogs left by an earlier test, so that menu() and last() see only this test's
        // dialogs.
        BaseDialog.cleanAll();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : started) c.destroy();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start, resume and visible, so views and
        // listeners exist when the test clicks.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    protected FrontActivity front() {
        return start(FrontActivity.class, null);
    }

    protected static k8.l_2 buy(String sku, int state) {
        // Passes the sku and state through, with a fixed order value "order" and the current time.
        return new k8.l_2(sku, state, "order", System.currentTimeMillis());
    }

    protected static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    protected static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    protected static List<String> titles(List<AnimationCard> cards) {
        List<String> titles = new ArrayList<>();
        // Only visible cards count, so each index matches what a user would see. tap depends on
        // the same filter.
        for (AnimationCard c : cards) if (c.card.getVisibility() == View.VISIBLE) titles.add(c.textView.getText().toString());
        return titles;
    }

    protected static void tap(List<AnimationCard> cards, String title) {
        // An unknown title gives indexOf -1, so get throws and the test fails right there.
        cards.get(titles(cards).indexOf(title)).card.performClick();
    }

    protected static Intent next(Activity from, Class<?> cls) {
        // Waits until something has been started. getNextStartedActivity then consumes it, so the
        // next call sees a later intent. Only the class name is checked here, and the extras are
        // left to the caller.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        return start(cls, next(from, cls));
    }

    protected static BottomMenu menu() {
        idleUntil(() -> last() instanceof BottomMenu);
        return (BottomMenu) last();
    }

    private static BaseDialog last() {
        List<BaseDialog> list = BaseDialog.getRunningDialogList();
        // The newest running dialog is the last in the list, and the result is null when none is
        // running.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    protected static void pick(String item) {
        BottomMenu m = menu();
        // Calls the listener directly with the item and its index. It then dismisses the menu and
        // waits until it is gone, so a later menu() cannot return this one.
        m.getOnMenuItemClickListener().onClick(m, item, m.getMenuList().indexOf(item));
        m.dismiss();
        idleUntil(() -> !BaseDialog.getRunningDialogList().contains(m));
    }

    protected static void awaitMessage(String message) {
        idleUntil(() -> message.equals(message()));
        assertEquals(message, message());
    }

    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A missing dialog or a dialog without the standard message view gives null. Null never
        // equals the expected text, so the wait keeps going.
        TextView t = d == null ? null : d.findViewById(android.R.id.message);
        return t == null ? null : t.getText().toString();
    }

    protected static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idleUntil(() -> true);
    }
}
