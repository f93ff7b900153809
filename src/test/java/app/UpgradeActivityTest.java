/*
 * Reaches UpgradeActivity by tapping the Upgrade card on a front screen. It checks the feature
 * list, the edition text, the buttons and how the screen reacts to purchases pushed in through the
 * s_2 deliver methods. Purchases are built with buy and always use state 1. The asserts read back
 * the global AppSettings flags and the stored prefs, which is also the state a newly started front
 * screen picks up.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.kongzue.dialogx.dialogs.*;
import com.kongzue.dialogx.interfaces.BaseDialog;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.*;
import java.time.Duration;
import k8.s_2;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import settings.AppSettings;

/** Upgrade screen from the front screen: features, buttons, billing. */
public class UpgradeActivityTest extends ScreenTest {
    private UpgradeActivity open(FrontActivity f) {
        tap(f.getCardViews(), "Upgrade");
        return follow(f, UpgradeActivity.class);
    }

    private static String view(UpgradeActivity u, int id) {
        return ((TextView) u.findViewById(id)).getText().toString();
    }

    /**
     * Waits for a running WaitDialog and checks the message WaitDialog reports. It returns that
     * dialog so the test can dismiss it.
     */
    private static WaitDialog tip() {
        idleUntil(() -> BaseDialog.getRunningDialogList().stream().anyMatch(d -> d instanceof WaitDialog));
        assertEquals("Congratulations! You now have the full version.", String.valueOf(WaitDialog.getMessage()));
        return (WaitDialog) BaseDialog.getRunningDialogList().stream().filter(d -> d instanceof WaitDialog).findAny().get();
    }

    @Test
    public void showsFeaturesAndEdition() {
        FrontActivity f = front();
        UpgradeActivity u = open(f);
        RecyclerView list = u.findViewById(R.id.recyclerView);
        // The list shows 11 features, and tapping row 0 opens a message with that feature's
        // description.
        assertEquals(11, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Watch every movie in every playlist.", next(u, MessageActivity.class).getStringExtra("_MESSAGE"));
        assertEquals("BUY", view(u, R.id.buyButton));
        // With the full edition and a subscription, a reopened screen shows "Full Edition" and
        // UNSUBSCRIBE and hides the play button.
        AppSettings.isFullEdition = AppSettings.isSubscribed = true;
        u = open(f);
        assertEquals("Full Edition UNSUBSCRIBE", view(u, R.id.editionText) + " " + view(u, R.id.buyButton));
        assertEquals(View.GONE, u.findViewById(R.id.playButton).getVisibility());
    }

    @Test
    public void buttons() {
        UpgradeActivity u = open(front());
        u.findViewById(R.id.buyButton).performClick();
        u.findViewById(R.id.upgradeButton).performClick();
        u.findViewById(R.id.actionBarButton).performClick();
        // The action menu has eight items. "How much is it?" opens a message with the price, and
        // Close is index 7, the last item.
        assertEquals(8, menu().getMenuList().size());
        pick("Subscribe Monthly");
        u.findViewById(R.id.actionBarButton).performClick();
        pick("How much is it?");
        assertEquals("5 USD every 30 days.", next(u, MessageActivity.class).getStringExtra("_MESSAGE"));
        u.findViewById(R.id.actionBarButton).performClick();
        BottomMenu m = menu();
        m.getOnMenuItemClickListener().onClick(m, "Close", 7);
        idleUntil(() -> !BaseDialog.getRunningDialogList().contains(m));
        assertFalse(BaseDialog.getRunningDialogList().contains(m));
        // None of the taps above granted an edition or a subscription without a delivered
        // purchase, so the buy label stays BUY.
        assertFalse(AppSettings.isFullEdition || AppSettings.isSubscribed);
        assertEquals("BUY", view(u, R.id.buyButton));
        // Once subscribed, the buy button opens the subscriptions page and the next button
        // finishes the screen.
        AppSettings.isSubscribed = true;
        u.findViewById(R.id.buyButton).performClick();
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(u).getNextStartedActivity().getDataString());
        u.findViewById(R.id.nextButton).performClick();
        assertTrue(u.isFinishing());
    }

    @Test
    public void onlyADeliveredPurchasePays() {
        FrontActivity f = front();
        UpgradeActivity u = open(f);
        u.findViewById(R.id.playButton).performClick();
        // The play click alone grants nothing: the wait ends and the flag is still false. Only the
        // delivered full_edition purchase brings the tip, the "(PRO)" title on the front screen
        // and the new edition text.
        idleUntil(() -> AppSettings.isFullEdition);
        assertFalse(AppSettings.isFullEdition);
        s_2.deliverPurchase(buy("full_edition", 1));
        WaitDialog tip = tip();
        idleUntil(() -> f.binding.titleTV.getText().toString().endsWith("(PRO)"));
        assertEquals("Horror Movies (PRO)", f.binding.titleTV.getText().toString());
        assertEquals("Full Version Activated", view(u, R.id.editionText));
        assertEquals(View.GONE, u.findViewById(R.id.playButton).getVisibility());
        tip.dismiss();
        // After the tip is gone, five seconds of looper time lead to MessageActivity with RESTART
        // while this screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("RESTART", next(u, MessageActivity.class).getStringExtra("_ACTION"));
        assertTrue(u.isFinishing());
        // The flag is cleared, and a fresh front screen sets it again from the stored edition.
        AppSettings.isFullEdition = false;
        front();
        idleUntil(() -> AppSettings.isFullEdition);
        assertTrue(AppSettings.isFullEdition);
    }

    @Test
    public void subscriptionAndRestores() {
        ActivityController<FrontActivity> f = Robolectric.buildActivity(FrontActivity.class).setup();
        UpgradeActivity u = open(f.get());
        // The front screen is destroyed before delivery, so the upgrade screen handles the
        // subscription on its own.
        f.pause().destroy();
        String subscription = view(u, R.id.subscriptionText);
        s_2.deliverSubscription(buy("monthly", 1));
        tip();
        assertTrue(AppSettings.isSubscribed && AppSettings.isPremium && prefs().getSubscriptionType().equals("monthly"));
        assertEquals(subscription + "(PRO) Unsubscribe", view(u, R.id.subscriptionText) + " " + view(u, R.id.buyButton));
        // The stored type is cleared to "none" so that the restored subscription must write
        // "monthly" again.
        prefs().saveSubscription("none");
        s_2.deliverSubscriptionRestored(buy("monthly", 1));
        idleUntil(() -> prefs().getSubscriptionType().equals("monthly"));
        assertEquals("monthly", prefs().getSubscriptionType());
        for (String sku : new String[] {"ads_blocked", "x", "full_edition"}) {
            // Restored ads_blocked and full_edition are stored under their own names, and the
            // unknown sku x falls back to free_edition.
            String edition = sku.equals("x") ? "free_edition" : sku;
            s_2.deliverRestored(buy(sku, 1));
            idleUntil(() -> prefs().loadEdition().equals(edition));
            assertEquals(edition, prefs().loadEdition());
        }
    }
}
