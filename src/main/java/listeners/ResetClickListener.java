/*
 * Handles two settings rows. Kind 0 flips the stored copy-code flag and toasts the new state for
 * full-edition or subscribed users, and sends free users to UpgradeActivity. Any other kind shows
 * a status dialog about the app theme, with no edition check.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.SettingsActivity;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;
import settings.AppPreferences;
import settings.AppSettings;

import java.util.ArrayList;

// Settings rows: kind 0 copy code (PRO), any other kind the app theme message.
public final class ResetClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity owner;

    public ResetClickListener(int i, SettingsActivity settingsActivity) {
        this.kind = i;
        this.owner = settingsActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                    owner.openActivity(UpgradeActivity.class, new ArrayList<>());
                    return;
                }
                AppPreferences prefs = new AppPreferences(owner);
                // Read, negated and written back, so each tap flips the stored value; the toast
                // reports the value just written.
                boolean on = !prefs.getCopyEnabled();
                prefs.setCopyEnabled(on);
                // turned_on and turned_off are format strings that take the feature name as their
                // argument.
                Toast.makeText(owner, owner.getString(on ? R.string.turned_on : R.string.turned_off,
                        owner.getString(R.string.copy_code)), Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached by every user; the action argument is null here, where the activation row
            // passes "BACK".
            default: {
                // MessageActivity knows this header: OK opens the theme editor, the second button
                // resets the theme (or offers the upgrade to free users).
                owner.showStatusDialog("SUCCESS", null, owner.getString(R.string.change_app_theme),
                        owner.getString(R.string.change_app_theme_msg), owner.getString(R.string.ok),
                        owner.getString(R.string.reset_theme), AppSettings.animation, R.drawable.colors_square_64);
            }
        }
    }
}
