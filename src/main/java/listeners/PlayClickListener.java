/*
 * Drives two different buttons chosen by kind: kind 1 moves a FrontChannelActivity one page
 * forward, and kind 2 starts the full-edition purchase in UpgradeActivity. Any other kind does
 * nothing, and the owner is cast to the class its kind expects.
 */
package listeners;

import android.view.View;

import base.BaseActivity;
import info.belnolor.horror_movies.view.activities.FrontChannelActivity;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;

// Play/next button shared by several activities; kind selects the activity.
public final class PlayClickListener implements View.OnClickListener {
    public final BaseActivity owner;
    public final int kind;

    /** kind must match the owner's class: 1 FrontChannel, 2 Upgrade. */
    public PlayClickListener(BaseActivity baseActivity, int i) {
        this.owner = baseActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: {
                // Next page; refreshPage hides Next on the last page and shows Prev.
                FrontChannelActivity activity = (FrontChannelActivity) owner;
                // Pages run from 0 to pageCount - 1. With 3 pages, a tap on page 2 fails 2 < 2 and
                // does nothing; with no pages the bound is -1, so nothing ever advances.
                if (activity.currentPage < activity.pageCount - 1) {
                    activity.currentPage++;
                    activity.refreshPage();
                }
                return;
            }
            case 2: {
                // Buys the full edition; the connector reports to the registered listeners.
                UpgradeActivity activity = (UpgradeActivity) owner;
                // The same product id names both the connector and the purchase.
                activity.createIapConnector("full_edition").purchase(activity, "full_edition");
                return;
            }
            default:
        }
    }
}
