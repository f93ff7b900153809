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
import java.util.Calendar;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Toolbar action shared by several activities; kind selects the activity.
public final class ToolbarActionClickListener implements View.OnClickListener {
    public final BaseActivity owner;
    public final int kind;

    /**
     * kind must match the owner's class: 0 Front, 1 Lesson, 2 Listing, 3 Player, 4 Settings, 5
     * Topic, anything else Videos. A mismatch throws ClassCastException.
     */
    public ToolbarActionClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        BaseActivity owner = this.owner;
        switch (kind) {

            case 0: {
                FrontActivity bActivity = (FrontActivity) owner;
                // Finishes this activity together with the activities below it in the task that
                // share its affinity.
                bActivity.finishAffinity();
                return;
            }

            case 1: {
                LessonActivity bLessonActivity = (LessonActivity) owner;
                Collection collection = bLessonActivity.items;
                if (collection != null) {
                    collection.isEmpty();
                }
                // AppState.lessons must hold at least one entry, or get(0) throws.
                String path = AppSettings.lessons.get(0).path;
                ArrayList list = new ArrayList<>();
                // With Github enabled the list starts with two fixed entries, otherwise it starts
                // empty. Numbering continues from the current size: "3. Take Notes" then "4. Open
                // X Compiler", or "1." and "2." without Github.
                ArrayList actions = AppSettings.githubEnabled
                        ? CollectionsKt.arrayListOf(new TitleItem[]{new TitleItem("1. Open in Github"),
                        new TitleItem("2. If a link doesn't work..")}) : list;
                actions.add(new TitleItem(actions.size() + 1 + ". Take Notes"));
                String language = Constants.compilerLanguage;
                // The compiler entry is added only when compilerLanguage is non-empty.
                if (language.length() > 0) {
                    actions.add(new TitleItem(actions.size() + 1 + ". Open " + language + " Compiler"));
                }
                new searchdialog.SearchDialog<>(bLessonActivity, "Quick Actions", "What do you want to perform?", actions,
                        new QuickActionSelectListener(path, bLessonActivity)).show();
                return;
            }

            case 2: {
                ListingActivity bListingActivity = (ListingActivity) owner;
                // Free users are sent to UpgradeActivity instead of getting any listing action.
                if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                    bListingActivity.openActivity(UpgradeActivity.class, new ArrayList<>());
                } else {
                    String mode = bListingActivity.mode;
                    // mode picks the action. NOTE opens a blank note, FAQ shows a contact dialog,
                    // and any other mode opens a title search.
                    if ("NOTE".equals(mode)) {
                        bListingActivity.openNote(null, "");
                    } else if ("FAQ".equals(mode)) {
                        String string = bListingActivity.getString(R.string.contact_us_header);
                        String string1 = bListingActivity.getString(R.string.contact_us);
                        String string2 = bListingActivity.getString(R.string.contact_us_header);
                        String string3 = bListingActivity.getString(R.string.no);
                        // The contact header is used both as the title and as the confirm button
                        // text.
                        bListingActivity.showStatusDialog("SUCCESS", "BACK", string, string1, string2, string3, AppSettings.animation,
                                R.drawable.ic_email);
                    } else {
                        Dialog dialog;
                        // Each branch copies its source list, so the search dialog works on its
                        // own list. Ungrouped search uses items. Grouped search uses bookmarks in
                        // BOOKMARK mode, otherwise items with a different listener.
                        if (!bListingActivity.groupedSearch) {
                            ArrayList list = new ArrayList<>(bListingActivity.items);
                            dialog = new searchdialog.SearchDialog<>(bListingActivity, bListingActivity.getString(R.string.search_by_title),
                                    bListingActivity.getString(R.string.search), list, new ListingSearchListener(bListingActivity));
                        } else if ("BOOKMARK".equals(bListingActivity.mode)) {
                            ArrayList list = new ArrayList<>(AppSettings.bookmarks);
                            dialog = new searchdialog.SearchDialog<>(bListingActivity, bListingActivity.getString(R.string.search_by_title),
                                    bListingActivity.getString(R.string.search), list, new SearchSelectListener(1, bListingActivity));
                        } else {
                            ArrayList list = new ArrayList<>(bListingActivity.items);
                            dialog = new searchdialog.SearchDialog<>(bListingActivity, bListingActivity.getString(R.string.search_by_title),
                                    bListingActivity.getString(R.string.search), list, new ListingResultListener(1, bListingActivity));
                        }
                        dialog.show();
                    }
                }
                return;
            }

            case 3: {
                PlayerActivity bPlayerActivity = (PlayerActivity) owner;
                PlayerState state = bPlayerActivity.state;
                // Nothing happens when there is no player state or no movie.
                if (state != null) {
                    MovieEntry movie = state.movie;
                    if (movie != null) {
                        // Free users get an upgrade prompt instead of the movie being added to the
                        // watch list.
                        if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(bPlayerActivity);
                            String string = bPlayerActivity.getString(R.string.add_to_watch_list);
                            builder.setTitle(string);
                            builder.setMessage(bPlayerActivity.getString(R.string.add_to_watch_list_msg));
                            builder.setPositiveButton(bPlayerActivity.getResources().getString(R.string.upgrade_now), new ActivityDialogListener(bPlayerActivity, 1));
                            builder.setNegativeButton(bPlayerActivity.getResources().getString(R.string.no), new DismissDialogListener(2));
                            builder.show();
                        } else {
                            WatchList.add(bPlayerActivity, movie);
                        }
                    }
                }
                return;
            }
            case 4: {
                SettingsActivity bSettingsActivity = (SettingsActivity) owner;
                SettingsBinding binding = bSettingsActivity.binding;
                // The restore label takes titleText's typeface in italic (style 2) to mark that it
                // was used.
                Typeface typeface = binding.headerTV.getTypeface();
                binding.restoreDefaultBg.setTypeface(typeface, 2);
                // The empty background is written to prefs and AppState and then applied to the
                // scroll view, so stored, in-memory and shown values agree.
                new AppPreferences(bSettingsActivity).setBackground("");
                AppSettings.background = "";
                SettingsBinding binding1 = bSettingsActivity.binding;
                ScrollView bg = binding1.bg;
                bSettingsActivity.applyBackground(bg, "");
                String string = bSettingsActivity.getString(R.string.success);
                String string1 = bSettingsActivity.getString(R.string.successfully_restored_bg);
                BaseActivity.showDialog(bSettingsActivity, string, string1);
                return;
            }
            case 5: {
                TopicActivity bTopicActivity = (TopicActivity) owner;
                new searchdialog.SearchDialog<>(bTopicActivity, bTopicActivity.getString(R.string.search_by_title),
                        bTopicActivity.getString(R.string.search), TopicActivity.getSearchList(), new SearchSelectListener(2, bTopicActivity)).show();
                return;
            }
            default: {
                VideosActivity bVideosActivity = (VideosActivity) owner;
                if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                    bVideosActivity.openActivity(UpgradeActivity.class, new ArrayList<>());
                } else {
                    // An empty channel stops here with a message. A null channel would throw on
                    // length().
                    if (AppSettings.channel.length() == 0) {
                        BaseActivity.showDialog(bVideosActivity, "Unable to Fetch Latest",
                                "Current Channel seems to be null, please email us we fix this.");
                    } else {
                        // channelRef holds "" until the derived channel name is assigned, and it
                        // is handed to FetchLatestJob.
                        Ref.ObjectRef<String> channelRef = new Ref.ObjectRef<>();
                        channelRef.element = "";
                        Calendar.getInstance().get(1);
                        channelRef.element = AppSettings.channel.replace("__free", "");
                        WaitDialog.show(bVideosActivity.getString(R.string.just_a_second_fetching_content));
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(bVideosActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLatestJob(bVideosActivity, channelRef, null));
                    }
                }
                return;
            }
        }
    }
}
