/*
 * Routes one button's click to the behaviour of the activity that created the listener, chosen by
 * kind. On the animation screen it opens UpgradeActivity. On the front channel screen it steps
 * back a page. On the settings screen it cycles the code font or sends free users to upgrade. On
 * the upgrade screen it shows a bottom menu of subscription entries. Any other kind, including 1,
 * does nothing.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import base.BaseActivity;
import com.kongzue.dialogx.dialogs.BottomMenu;
import info.belnolor.horror_movies.view.activities.AnimationsActivity;
import info.belnolor.horror_movies.view.activities.FrontChannelActivity;
import info.belnolor.horror_movies.view.activities.SettingsActivity;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;
import settings.AppPreferences;
import settings.AppSettings;

import java.util.ArrayList;

// Button shared by several activities; kind selects the activity.
public final class ButtonClickListener implements View.OnClickListener {
    public final BaseActivity owner;
    public final int kind;

    /**
     * kind must match the owner's class: 0 Animations, 2 FrontChannel, 3 Settings, 4 Upgrade. A
     * mismatch throws ClassCastException.
     */
    public ButtonClickListener(BaseActivity baseActivity, int i) {
        this.owner = baseActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // No params are passed, so getPageTitle on the upgrade screen falls back to the
                // app name.
                AnimationsActivity activity = (AnimationsActivity) owner;
                activity.openActivity(UpgradeActivity.class, new ArrayList<>());
                return;
            }
            case 2: {
                // Previous page; refreshPage hides Prev on the first page and shows Next.
                FrontChannelActivity activity = (FrontChannelActivity) owner;
                // The bound keeps currentPage at 0 or above. On page 0 a click changes nothing and
                // refreshPage is not called.
                if (activity.currentPage > 0) {
                    activity.currentPage--;
                    activity.refreshPage();
                }
                return;
            }
            case 3: {
                SettingsActivity activity = (SettingsActivity) owner;
                // The code font style is a PRO feature: free users are sent to UpgradeActivity.
                if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                    activity.openActivity(UpgradeActivity.class, new ArrayList<>());
                    return;
                }
                // Cycles Monospace -> Serif -> Sans -> Monospace.
                AppPreferences prefs = new AppPreferences(activity);
                String style = prefs.getCodeFontStyle();
                // Any other value, including null or a style never set, restarts the cycle at
                // "Monospace".
                String next = "Monospace".equals(style) ? "Serif" : "Serif".equals(style) ? "Sans" : "Monospace";
                prefs.setCodeFontStyle(next);
                // The toast shows the style just saved, not the one it replaced.
                Toast.makeText(activity, next, Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                // The subscription menu: subscribe first, six questions, close last.
                UpgradeActivity activity = (UpgradeActivity) owner;
                ArrayList<CharSequence> menu = new ArrayList<>();
                menu.add("Subscribe Monthly");
                menu.add("Why a subscription?");
                menu.add("What do I get?");
                menu.add("How much is it?");
                menu.add("Do I need to subscribe?");
                menu.add("Is it forever?");
                menu.add("Can I unsubscribe?");
                menu.add("Close");
                // The same list object that feeds the menu is handed to UpgradeMenuClickListener.
                // Adding, removing or reordering entries here therefore changes what that listener
                // receives, in the same order.
                BottomMenu.show(menu).setOnMenuItemClickListener(new UpgradeMenuClickListener(menu, activity));
                return;
            }
            default:
        }
    }
}
