/*
 * Handles a toolbar view click for one of seven owners and casts owner to the activity that
 * matches kind. Kind 0 finishes the front task, 1 shows the lesson quick actions, 2 runs the
 * listing action for the current mode, 3 adds the playing movie to the watch list, 4 restores the
 * settings background, 5 opens the topic search, and any other kind fetches the latest videos.
 * Kinds 2 and 3 and the default kind require AppSettings.isFullEdition or isSubscribed. Without
 * either, the user is pointed toward upgrading.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.kongzue.dialogx.dialogs.WaitDialog;

import base.BaseActivity;
import common.Constants;
import databinding.SettingsBinding;
import handlers.QuickActionSelectListener;
import handlers.SearchSelectListener;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.FrontActivity;
import info.belnolor.horror_movies.view.activities.LessonActivity;
import info.belnolor.horror_movies.view.activities.ListingActivity;
import info.belnolor.horror_movies.view.activities.PlayerActivity;
import info.belnolor.horror_movies.view.activities.SettingsActivity;
import info.belnolor.horror_movies.view.activities.TopicActivity;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;
import info.belnolor.horror_movies.view.activities.VideosActivity;
import listing.ListingResultListener;
import listing.ListingSearchListener;
import model.MovieEntry;
import model.TitleItem;
import player.PlayerState;
import settings.AppPreferences;
import settings.AppSettings;
import util.WatchList;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Toolbar action shared by several activities; kind selects the activity.
public final class ToolbarActionClickListener implements View.OnClickListener {
    /**
     * Must be the activity type that matches kind, or the cast in onClick throws
     * ClassCastException.
     */
    public final BaseActivity owner;
    public final int kind;

    public ToolbarActionClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0: {
                FrontActivity frontActivity = (FrontActivity) owner;
                // finishAffinity closes this activity and every activity below it in the same
                // task.
                frontActivity.finishAffinity();
                return;
            }

            case 1: {
                LessonActivity lessonActivity = (LessonActivity) owner;
                // AppSettings.lessons must hold at least one entry, or get(0) throws.
                String path = AppSettings.lessons.get(0).path;
                // This empty list is used only when githubEnabled is false, so the numbering then
                // starts at 1.
                ArrayList list = new ArrayList<>();
                ArrayList actions = AppSettings.githubEnabled
                        ? CollectionsKt.arrayListOf(new TitleItem[]{new TitleItem("1. Open in Github"),
                        new TitleItem("2. If a link doesn't work..")}) : list;
                // Each number comes from the list size. With githubEnabled the size is 2, which
                // gives "3. Take Notes"; without it the label is "1. Take Notes".
                actions.add(new TitleItem(actions.size() + 1 + ". Take Notes"));
                String language = Constants.compilerLanguage;
                // An empty compilerLanguage leaves the compiler entry out. Otherwise the entry
                // takes the next number, for example 4 after the two default entries and the notes
                // entry.
                if (language.length() > 0) {
                    actions.add(new TitleItem(actions.size() + 1 + ". Open " + language + " Compiler"));
                }
                // QuickActionSelectListener gets the first lesson's path together with the
                // activity.
                new searchdialog.SearchDialog<>(lessonActivity, "Quick Actions", "What do you want to perform?", actions,
                        new QuickActionSelectListener(path, lessonActivity)).show();
                return;
            }

            case 2: {
                ListingActivity listingActivity = (ListingActivity) owner;
                // Without full edition or a subscription, the user goes to UpgradeActivity and no
                // mode-specific action runs.
                if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                    listingActivity.openActivity(UpgradeActivity.class, new ArrayList<>());
                } else {
                    String mode = listingActivity.mode;
                    // mode picks the action. NOTE calls openNote with null and an empty string,
                    // FAQ shows a contact dialog, and any other mode opens a title search.
                    if ("NOTE".equals(mode)) {
                        listingActivity.openNote(null, "");
                    } else if ("FAQ".equals(mode)) {
                        String header = listingActivity.getString(R.string.contact_us_header);
                        String message = listingActivity.getString(R.string.contact_us);
                        String okText = listingActivity.getString(R.string.contact_us_header);
                        String noText = listingActivity.getString(R.string.no);
                        // The contact header string serves as both the dialog title and the
                        // positive button label. The dialog uses the stored animation and the
                        // email icon.
                        listingActivity.showStatusDialog("SUCCESS", "BACK", header, message, okText, noText, AppSettings.animation,
                                R.drawable.ic_email);
                    } else {
                        Dialog dialog;
                        // There are three search sources. Ungrouped mode searches items through
                        // ListingSearchListener, grouped BOOKMARK mode searches
                        // AppSettings.bookmarks, and other grouped modes search items through
                        // ListingResultListener. Each list is copied, so the dialog gets a
                        // snapshot.
                        if (!listingActivity.groupedSearch) {
                            ArrayList list = new ArrayList<>(listingActivity.items);
                            dialog = new searchdialog.SearchDialog<>(listingActivity, listingActivity.getString(R.string.search_by_title),
                                    listingActivity.getString(R.string.search), list, new ListingSearchListener(listingActivity));
                        } else if ("BOOKMARK".equals(listingActivity.mode)) {
                            ArrayList list = new ArrayList<>(AppSettings.bookmarks);
                            dialog = new searchdialog.SearchDialog<>(listingActivity, listingActivity.getString(R.string.search_by_title),
                                    listingActivity.getString(R.string.search), list, new SearchSelectListener(1, listingActivity));
                        } else {
                            ArrayList list = new ArrayList<>(listingActivity.items);
                            dialog = new searchdialog.SearchDialog<>(listingActivity, listingActivity.getString(R.string.search_by_title),
                                    listingActivity.getString(R.string.search), list, new ListingResultListener(1, listingActivity));
                        }
                        dialog.show();
                    }
                }
                return;
            }

            case 3: {
                PlayerActivity playerActivity = (PlayerActivity) owner;
                // state may be null. Both it and its movie are checked, and if either is missing
                // the click does nothing.
                PlayerState state = playerActivity.state;
                if (state != null) {
                    MovieEntry movie = state.movie;
                    if (movie != null) {
                        // Free users see an upgrade prompt instead of the watch-list add.
                        // Full-edition or subscribed users add the movie directly.
                        if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(playerActivity);
                            String title = playerActivity.getString(R.string.add_to_watch_list);
                            builder.setTitle(title);
                            builder.setMessage(playerActivity.getString(R.string.add_to_watch_list_msg));
                            builder.setPositiveButton(playerActivity.getResources().getString(R.string.upgrade_now), new ActivityDialogListener(playerActivity, 1));
                            builder.setNegativeButton(playerActivity.getResources().getString(R.string.no), new DismissDialogListener(2));
                            builder.show();
                        } else {
                            WatchList.add(playerActivity, movie);
                        }
                    }
                }
                return;
            }
            case 4: {
                SettingsActivity settingsActivity = (SettingsActivity) owner;
                SettingsBinding binding = settingsActivity.binding;
                // The restore label takes headerTV's typeface in italic to mark that it
                // was used.
                Typeface typeface = binding.headerTV.getTypeface();
                binding.restoreDefaultBg.setTypeface(typeface, Typeface.ITALIC);
                // The empty background is written to prefs and AppSettings and then applied to the
                // scroll view, so stored, in-memory and shown values agree.
                new AppPreferences(settingsActivity).setBackground("");
                AppSettings.background = "";
                ScrollView bg = binding.bg;
                // The empty value is applied to the scroll view right away, so the change shows
                // without reopening the screen.
                settingsActivity.applyBackground(bg, "");
                String title = settingsActivity.getString(R.string.success);
                String message = settingsActivity.getString(R.string.successfully_restored_bg);
                BaseActivity.showDialog(settingsActivity, title, message);
                return;
            }
            case 5: {
                TopicActivity topicActivity = (TopicActivity) owner;
                // TopicActivity.getSearchList supplies the entries. Selections go to
                // SearchSelectListener with kind 2, while the bookmark search above uses kind 1.
                new searchdialog.SearchDialog<>(topicActivity, topicActivity.getString(R.string.search_by_title),
                        topicActivity.getString(R.string.search), TopicActivity.getSearchList(), new SearchSelectListener(2, topicActivity)).show();
                return;
            }
            default: {
                VideosActivity videosActivity = (VideosActivity) owner;
                // This is the same edition check as the listing case: free users are sent to
                // UpgradeActivity.
                if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                    videosActivity.openActivity(UpgradeActivity.class, new ArrayList<>());
                } else {
                    // An empty channel stops here with an error dialog and no fetch. channel must
                    // not be null, or length() throws.
                    if (AppSettings.channel.length() == 0) {
                        BaseActivity.showDialog(videosActivity, "Unable to Fetch Latest",
                                "Current Channel seems to be null, please email us we fix this.");
                    } else {
                        Ref.ObjectRef<String> channelRef = new Ref.ObjectRef<>();
                        channelRef.element = "";
                        // Removes every "__free" occurrence, so "abc__free" becomes "abc". The
                        // empty assignment just above is always overwritten.
                        channelRef.element = AppSettings.channel.replace("__free", "");
                        // The wait dialog is shown before the job is launched, so progress is
                        // visible while FetchLatestJob runs.
                        WaitDialog.show(videosActivity.getString(R.string.just_a_second_fetching_content));
                        // EmptyCoroutineContext adds no dispatcher, so the job runs on the
                        // lifecycle scope's own dispatcher and stops if the activity is destroyed.
                        // onClick returns without waiting.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videosActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLatestJob(videosActivity, channelRef, null));
                    }
                }
                return;
            }
        }
    }
}
