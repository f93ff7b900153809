/*
 * Handles two settings toggles. Kind 0 flips the intro-screen preference for every user and
 * relabels its row. Any other kind, for full-edition or subscribed users, flips dark mode in both
 * the stored preferences and AppSettings.darkTheme and toasts the new state; free users are sent
 * to UpgradeActivity instead.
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

// Settings toggles: kind 0 intro screen, any other kind dark mode (PRO).
public final class ToggleClickListener implements View.OnClickListener {
    public final SettingsActivity owner;
    public final int kind;

    public ToggleClickListener(SettingsActivity settingsActivity, int i) {
        this.owner = settingsActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View v) {
        // Created before the switch, so it is made even when the upgrade branch returns without
        // using it.
        AppPreferences prefs = new AppPreferences(owner);
        switch (kind) {
            case 0: {
                // Example: with the intro stored as on, a tap stores off, and the row then reads
                // enable_intro_screen.
                boolean on = !prefs.introEnabled();
                prefs.setIntro(on);
                // The label names the opposite of the new state, offering the action that would
                // change it back.
                owner.binding.introScreenSetting.setText(on ? R.string.disable_intro_screen : R.string.enable_intro_screen);
                return;
            }
            default: {
                if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                    owner.openActivity(UpgradeActivity.class, new ArrayList<>());
                    return;
                }
                boolean on = !prefs.getDarkTheme();
                // Stored so that App.onCreate loads the same value into AppSettings.darkTheme on
                // the next start.
                prefs.setDarkTheme(on);
                // The lesson page reads the in-memory flag.
                AppSettings.darkTheme = on;
                Toast.makeText(owner, owner.getString(on ? R.string.turned_on : R.string.turned_off,
                        owner.getString(R.string.dark_mode)), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
