/*
 * Routes a Next button's click by kind to the screen that built it. On the animation screen it
 * moves forward a page. On the settings screen it flips the grid colour preference and relabels
 * that row. On the upgrade screen it finishes the activity. owner is cast to the class named by
 * kind, so a mismatched pair throws ClassCastException. Kinds not listed do nothing.
 */
package app.handlers;

import android.view.View;

import base.BaseActivity;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.AnimationsActivity;
import info.belnolor.horror_movies.view.activities.SettingsActivity;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;
import settings.AppPreferences;

// Next button shared by several activities; kind selects the activity.
public final class NextPageListener implements View.OnClickListener {
    public final BaseActivity owner;
    public final int kind;

    /** kind must match the owner's class: 0 Animations, 3 Settings, 4 Upgrade. */
    public NextPageListener(BaseActivity baseActivity, int i) {
        this.owner = baseActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Next page; refreshPage hides Next on the last page and shows Prev.
                AnimationsActivity activity = (AnimationsActivity) owner;
                // pageCount - 1 is the last index. With 3 pages, clicks move pageIndex from 0 to 1
                // to 2 and then stop. With pageCount 0 the test is 0 < -1, so nothing happens.
                if (activity.pageIndex < activity.pageCount - 1) {
                    activity.pageIndex++;
                    activity.refreshPage();
                }
                return;
            }
            case 3: {
                // Toggles the grid colours and relabels the row with what a tap will do next.
                SettingsActivity activity = (SettingsActivity) owner;
                AppPreferences prefs = new AppPreferences(activity);
                // The new value is the stored one negated, so each click flips it. The stored
                // preference is the only state, and no field on the activity tracks it.
                boolean on = !prefs.gridColorsEnabled();
                prefs.setGridColors(on);
                // When the colours are on, the label offers to disable them, and the other way
                // round.
                activity.binding.gridColors.setText(activity.getString(on ? R.string.disable_grid_colors : R.string.enable_grid_colors));
                return;
            }
            case 4: {
                UpgradeActivity activity = (UpgradeActivity) owner;
                // Unlike openActivity, finish is not followed by applyAnimation here.
                activity.finish();
                return;
            }
            default:
        }
    }
}
