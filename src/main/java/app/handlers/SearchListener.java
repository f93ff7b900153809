/*
 * Opens a title search over a playlist from the chooser and plays the entry the user picks.
 * onClick builds a SearchDialog over the playlist with this object as its result listener.
 * onSelected closes the search dialog and hands the chosen entry to a new ItemSelectListener. Its
 * play method stores the list and the movie before opening PlayerActivity.
 */
package app.handlers;

import android.view.View;

import base.BaseActivity;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.FrontActivity;
import model.MovieEntry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The chooser's Search button: opens a search dialog over the playlist; the picked movie is played
 * as ItemSelectListener plays a picked name.
 */
public final class SearchListener implements OnDialogButtonClickListener<BottomDialog>, searchdialog.SearchResultListener<MovieEntry> {
    public final ArrayList<String> names;
    public final List<MovieEntry> items;
    public final FrontActivity activity;
    public final BaseActivity.CardItem card;

    public SearchListener(ArrayList<String> arrayList, List<MovieEntry> list, FrontActivity frontActivity, BaseActivity.CardItem cardItem) {
        this.names = arrayList;
        this.items = list;
        this.activity = frontActivity;
        this.card = cardItem;
    }

    @Override
    public final boolean onClick(BottomDialog dialog, View v) {
        new searchdialog.SearchDialog<>(activity, activity.getString(R.string.search_by_title), activity.getString(R.string.search),
                new ArrayList<>(new LinkedHashSet<>(items)), this).show();
        // false lets the chooser close behind the search dialog.
        return false;
    }

    @Override
    public final void onSelected(searchdialog.SearchDialog<MovieEntry> dialog, MovieEntry item, int position) {
        dialog.dismiss();
        // The picked entry is played directly, not looked up again by name, so with duplicate
        // titles the exact row chosen is the one played. A new copy of items becomes the player's
        // list in AppSettings.videos.
        new ItemSelectListener(new ArrayList<>(items), activity, card).play(item);
    }
}
