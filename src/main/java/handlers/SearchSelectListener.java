/*
 * Reacts to a pick in a SearchDialog by closing the dialog and opening a screen for the picked
 * item. A MovieEntry is put into PlayerActivity.pending and PlayerActivity is opened, while a
 * TitleItem's path goes as the "_PATH" extra to LessonActivity. An item of any other type only
 * closes the dialog.
 */
package handlers;

import android.content.Intent;

import base.BaseActivity;
import searchdialog.SearchResultListener;
import searchdialog.SearchDialog;
import info.belnolor.horror_movies.view.activities.LessonActivity;
import info.belnolor.horror_movies.view.activities.PlayerActivity;
import model.MovieEntry;
import model.TitleItem;
import settings.AppSettings;

import java.util.ArrayList;

/**
 * Opens a search pick: kind 1 searches bookmarks from ListingActivity (a MovieEntry is played in
 * PlayerActivity), kind 2 searches lessons from TopicActivity (a TitleItem opens LessonActivity
 * with its path). The pick's type decides, so kind only tells the callers apart.
 */
public final class SearchSelectListener<T> implements SearchResultListener<T> {
    public final int kind;
    public final BaseActivity activity;

    public SearchSelectListener(int i, BaseActivity baseActivity) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onSelected(SearchDialog<T> dialog, T item, int position) {
        dialog.dismiss();
        if (item instanceof MovieEntry) {
            MovieEntry movie = (MovieEntry) item;
            String name = movie.name != null ? movie.name : "";
            // Must come before openActivity, since PlayerActivity reads pending in its onCreate; a
            // null name was already turned into "", so the params never hold null.
            PlayerActivity.pending = movie;
            ArrayList<String> params = new ArrayList<>();
            params.add(name);
            params.add(name);
            activity.openActivity(PlayerActivity.class, params);
        } else if (item instanceof TitleItem) {
            Intent intent = new Intent(activity, LessonActivity.class);
            intent.putExtra("_PATH", ((TitleItem) item).path);
            activity.startActivity(intent);
            // Called after startActivity so that the current AppSettings.animation applies to this
            // transition.
            activity.applyAnimation(AppSettings.animation);
        }
    }
}
