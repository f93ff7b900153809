/*
 * Handles two settings rows. Kind 0 shows the manual-activation status dialog with no edition
 * check. Any other kind, for full-edition or subscribed users, flips the stored syntax-highlighter
 * flag, mirrors it into AppSettings.customThemeEnabled and toasts the new state; free users are
 * sent to UpgradeActivity instead.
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

// Settings rows: kind 0 activate manually, any other kind the syntax highlighter (PRO).
public final class SettingClickListener implements View.OnClickListener {
    public final SettingsActivity owner;
    public final int kind;

    public SettingClickListener(SettingsActivity settingsActivity, int i) {
        this.owner = settingsActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Free users reach this branch too, because no edition check comes before it.
            case 0: {
                // MessageActivity knows this header: the second button restores purchases; with
                // the BACK action OK goes back.
                owner.showStatusDialog("SUCCESS", "BACK", owner.getString(R.string.activate_manually),
                        owner.getString(R.string.activate_manually_msg), owner.getString(R.string.ok),
                        owner.getString(R.string.restore_purchases), AppSettings.animation, R.drawable.unlock_keys_72);
                return;
            }
            default: {
                if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                    owner.openActivity(UpgradeActivity.class, new ArrayList<>());
                    return;
                }
                AppPreferences prefs = new AppPreferences(owner);
                // Read, negated and written back, so each tap flips the stored value.
                boolean on = !prefs.getSyntaxEnabled();
                prefs.setSyntaxEnabled(on);
                // The in-memory flag is set as well, so code reading AppSettings sees the change
                // without reloading preferences.
                AppSettings.customThemeEnabled = on;
                // The message names the state that was just written, filled into the turned_on or
                // turned_off format.
                Toast.makeText(owner, owner.getString(on ? R.string.turned_on : R.string.turned_off,
                        owner.getString(R.string.syntax_highlighter)), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
