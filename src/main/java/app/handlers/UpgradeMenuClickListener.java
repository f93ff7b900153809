/*
 * Responds to taps on the upgrade screen's bottom menu by index. The last entry dismisses the
 * menu, the first calls launchSubscription on the activity, and indices 1 to 6 open a status
 * dialog with a fixed answer titled with the tapped text. menuItems is read only for its size,
 * which decides which index counts as last.
 */
package app.handlers;

import settings.AppSettings;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;

import java.util.ArrayList;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

public final class UpgradeMenuClickListener implements OnMenuItemClickListener<BottomMenu> {

    public final UpgradeActivity activity;
    /**
     * Only its size is used, to find the last index. It must match the menu being shown, or the
     * wrong entry dismisses.
     */
    public final ArrayList menuItems;

    public UpgradeMenuClickListener(ArrayList arrayList, UpgradeActivity upgradeActivity) {
        this.menuItems = arrayList;
        this.activity = upgradeActivity;
    }

    @Override
    public final boolean onClick(BottomMenu dialog, CharSequence text, int index) {
        // The last entry closes the menu, the first one starts the subscription
        if (index == menuItems.size() - 1) {
            // The last-index check runs first. With 4 items, index 3 dismisses instead of showing
            // its answer, and with a single item, index 0 dismisses instead of subscribing.
            dialog.dismiss();
        } else if (index == 0) {
            activity.launchSubscription();
        } else {
            // These four start unassigned. Every branch that reaches the dialog below assigns all
            // of them, and the other branches return first.
            String title;
            String animation;
            String okText;
            String message;
            // Indices 1 to 6 show a fixed answer text, titled with the tapped entry's text.
            // text must not be null here.
            if (index == 1) {
                title = text.toString();
                okText = activity.getString(R.string.ok);
                animation = AppSettings.animation;
                message = "Some of our services such as access to AI models are only possible with a subscription model. Therefore users gain access only with a 'Monthly Subscription(30 days)' edition. ";
            } else {
                if (index == 2) {
                    title = text.toString();
                    message = "You will have unlimited access to use our AI chatbots. Our AI models can generate code for you, analyse and debug your code, explain code and answer your questions. A subscription will also allow you to unlock the PRO features of our app. You get these for the duration of the subscription, which is 30 days. ";
                } else if (index == 3) {
                    title = text.toString();
                    message = "5 USD every 30 days.";
                } else if (index == 4) {
                    title = text.toString();
                    message = "No. The core of our app is FREE. Subscriptions are only required to use our AI chat bots.";
                } else if (index == 5) {
                    title = text.toString();
                    message = "A Subscription does not give you access to chat bots and PRO features forever. All features unlocked through subscription apply only for the duration of the subscription. ";
                } else {
                    // An index above 6 that is not the last one shows nothing and returns false.
                    if (index != 6) {
                        return false;
                    }
                    title = text.toString();
                    message = "Yes, you can unsubscribe at any moment. The subscriptions are handled by Google, making it safe and secure. Just like you subscribed, you can also unsubscribe at any time, no questions asked. The features unlocked via a subscription will be valid until the next billing date.  ";
                }
                // Indices 2 to 6 share this ok text and the stored animation, set once after their
                // branches, while index 1 sets both itself.
                okText = activity.getString(R.string.ok);
                animation = AppSettings.animation;
            }
            // Every answer dialog uses the stored animation, no negative label and the
            // question_man_128 drawable.
            activity.showStatusDialog("SUCCESS", "BACK", title, message, okText, "", animation, R.drawable.question_man_128);
        }
        // false is returned on every path, including dismiss and subscribe.
        return false;
    }
}
