/*
 * Routes a Previous button's click by kind to the screen that built it. On the animation screen it
 * steps back one page. On the settings screen it asks, through MessageActivity, whether to clear
 * cached data. owner is cast to the class named by kind, so the pair must match. Other kinds do
 * nothing.
 */
package app.handlers;

import android.view.View;

import base.BaseActivity;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.AnimationsActivity;
import info.belnolor.horror_movies.view.activities.SettingsActivity;
import settings.AppSettings;

// Previous button shared by several activities; kind selects the activity.
public final class PrevPageListener implements View.OnClickListener {
    public final BaseActivity owner;
    public final int kind;

    /** kind must match the owner's class: 0 Animations, 4 Settings. */
    public PrevPageListener(BaseActivity baseActivity, int i) {
        this.owner = baseActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AnimationsActivity activity = (AnimationsActivity) owner;
                // The lower bound keeps pageIndex at 0 or above. From page 0 a click changes
                // nothing and refreshPage is not called.
                if (activity.pageIndex > 0) {
                    activity.pageIndex--;
                    activity.refreshPage();
                }
                return;
            }
            case 4: {
                // Asks before clearing; MessageActivity clears the offline data when OK is tapped.
                SettingsActivity activity = (SettingsActivity) owner;
                // Unlike the animation notice, this dialog passes a No label as its second button,
                // so MessageActivity receives both an OK and a No text.
                activity.showStatusDialog("SUCCESS", "BACK", activity.getString(R.string.clear_cached_data_title),
                        activity.getString(R.string.clear_cached_data_msg), activity.getString(R.string.ok),
                        activity.getString(R.string.no), AppSettings.animation, R.drawable.question_man_128);
                return;
            }
            default:
        }
    }
}
