/*
 * Handles two settings rows. Kind 0 shows a loading dialog and runs the owner's suspend
 * loadListings on the IO dispatcher in the owner's lifecycle scope, with Java passing the
 * coroutine's continuation straight to it. Any other kind opens a title search over the stored
 * favorites for full-edition or subscribed users and sends free users to UpgradeActivity.
 */
package listeners;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import dialogs.LoadingDialog;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.PlayerActivity;
import info.belnolor.horror_movies.view.activities.SettingsActivity;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.MovieEntry;
import settings.AppPreferences;
import settings.AppSettings;

import java.util.ArrayList;

// Settings rows: kind 0 bookmarks, any other kind search the favorites (PRO).
public final class ActionClickListener implements View.OnClickListener {
    public final SettingsActivity owner;
    public final int kind;

    public ActionClickListener(SettingsActivity settingsActivity, int i) {
        this.owner = settingsActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                LoadingDialog dialog = new LoadingDialog();
                dialog.setBackgroundColor(ContextCompat.getColor(owner, R.color.bgColor));
                dialog.setMessage(owner.getString(R.string.loading));
                dialog.update();
                // Shown on the main thread before the coroutine starts, so it is up while
                // loadListings works.
                dialog.show();
                // loadListings reads the favorites off the main thread and closes the dialog.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getIO(),
                        CoroutineStart.DEFAULT, (scope, cont) -> owner.loadListings(dialog, cont));
                return;
            }
            default: {
                if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                    owner.openActivity(UpgradeActivity.class, new ArrayList<>());
                    return;
                }
                ArrayList<MovieEntry> favorites = new AppPreferences(owner).favorites();
                // The stored favorites may be null; an empty list opens a search with nothing to
                // find.
                ArrayList<MovieEntry> items = favorites != null ? favorites : new ArrayList<>();
                // A pick plays that movie.
                new searchdialog.SearchDialog<>(owner, owner.getString(R.string.search_by_title), owner.getString(R.string.search), items,
                        (dialog, movie, position) -> {
                            dialog.dismiss();
                            // Set before openActivity, since PlayerActivity reads pending in its
                            // onCreate.
                            PlayerActivity.pending = movie;
                            owner.openActivity(PlayerActivity.class, CollectionsKt.arrayListOf(movie.name, movie.name));
                        }).show();
            }
        }
    }
}
