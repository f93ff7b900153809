/*
 * Acts on a click according to the kind fixed at construction. It reads AppSettings.isSubscribed
 * at click time, so the same button switches between subscribing and unsubscribing.
 */
package wb;

import android.view.View;

import info.belnolor.horror_movies.view.activities.UpgradeActivity;
import settings.AppSettings;

// Buy/unsubscribe button of UpgradeActivity; kind 2 is the monthly subscription.
public final class BuyClickListener implements View.OnClickListener {
    public final UpgradeActivity activity;
    public final int kind;

    public BuyClickListener(UpgradeActivity upgradeActivity, int i) {
        this.activity = upgradeActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2:
                // Subscribers unsubscribe on the store's subscriptions page; others subscribe.
                if (AppSettings.isSubscribed) {
                    activity.openUrl("https://play.google.com/store/account/subscriptions");
                } else {
                    // launchSubscription starts the purchase; FrontActivityTest shows that a
                    // delivered monthly subscription then turns the app PRO.
                    activity.launchSubscription();
                }
                return;
            default:
        }
    }
}
