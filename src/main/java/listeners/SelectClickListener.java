/*
 * Handles two settings rows, both open only to full-edition or subscribed users, with free users
 * sent to UpgradeActivity. Kind 0 opens ListingActivity in "NOTE" mode. Any other kind shows the
 * cached latest videos in VideosActivity, or a dialog when that cache is empty.
 */
package listeners;

import android.view.View;

import base.BaseActivity;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.ListingActivity;
import info.belnolor.horror_movies.view.activities.SettingsActivity;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;
import info.belnolor.horror_movies.view.activities.VideosActivity;
import kotlin.collections.CollectionsKt;
import model.MovieEntry;
import settings.AppSettings;

import java.util.ArrayList;

// Settings rows, both PRO: kind 0 take notes, any other kind index latest.
public final class SelectClickListener implements View.OnClickListener {
    public final SettingsActivity owner;
    public final int kind;

    public SelectClickListener(SettingsActivity settingsActivity, int i) {
        this.owner = settingsActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View v) {
        // One check covers both kinds, so it runs before the switch.
        if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
            owner.openActivity(UpgradeActivity.class, new ArrayList<>());
            return;
        }
        switch (kind) {
            case 0: {
                // "NOTE" is the first param, which ListingActivity takes as its mode, so it lists
                // the stored notes.
                owner.openActivity(ListingActivity.class, CollectionsKt.arrayListOf("NOTE"));
                return;
            }
            default: {
                // The latest videos as last fetched and cached under latestKey.
                ArrayList<MovieEntry> latest = BaseActivity.loadCards(AppSettings.latestKey);
                // An empty cache opens no screen, only the dialog.
                if (latest.isEmpty()) {
                    BaseActivity.showDialog(owner, owner.getString(R.string.none_at_moment),
                            owner.getString(R.string.none_at_the_moment_msg));
                } else {
                    // Set before openActivity because VideosActivity copies AppSettings.videos in
                    // its onCreate.
                    AppSettings.videos = latest;
                    owner.openActivity(VideosActivity.class,
                            CollectionsKt.arrayListOf(AppSettings.latestKey, owner.getString(R.string.card_front_latest)));
                }
            }
        }
    }
}
