/*
 * Starts the full-edition purchase from the upgrade screen. Kind 1 builds a billing connector
 * through createIapConnector and calls purchase on it. Other kinds do nothing.
 */
package app.handlers;

import android.view.View;

import info.belnolor.horror_movies.view.activities.UpgradeActivity;

// Upgrade button of UpgradeActivity; kind 1 buys the full edition.
public final class UpgradeClickListener implements View.OnClickListener {
    public final UpgradeActivity owner;
    public final int kind;

    public UpgradeClickListener(UpgradeActivity upgradeActivity, int i) {
        this.owner = upgradeActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                // The connector reports the outcome to the registered purchase listeners.
                owner.createIapConnector("full_edition").purchase(owner, "full_edition");
                return;
            default:
        }
    }
}
