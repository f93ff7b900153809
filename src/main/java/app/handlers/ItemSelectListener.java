/*
 * Turns a pick in the playlist chooser into playback. onClick walks the playlist in order and
 * passes the first entry whose name matches the picked text to play. play stores that movie in
 * PlayerActivity.pending and the whole playlist in AppSettings.videos, then opens PlayerActivity.
 * SearchListener reuses play to start the entry chosen in its search results.
 */
package app.handlers;

import base.BaseActivity;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import info.belnolor.horror_movies.view.activities.FrontActivity;
import info.belnolor.horror_movies.view.activities.PlayerActivity;
import kotlin.collections.CollectionsKt;
import model.MovieEntry;
import settings.AppSettings;

import java.util.ArrayList;

/**
 * Pick in the playlist chooser: plays the first movie whose name is the picked text, with the
 * whole playlist as the player's list.
 */
public final class ItemSelectListener implements OnMenuItemClickListener<BottomMenu> {
    public final ArrayList<MovieEntry> items;
    public final FrontActivity activity;
    public final BaseActivity.CardItem card;

    public ItemSelectListener(ArrayList<MovieEntry> arrayList, FrontActivity frontActivity, BaseActivity.CardItem cardItem) {
        this.items = arrayList;
        this.activity = frontActivity;
        this.card = cardItem;
    }

    @Override
    public final boolean onClick(BottomMenu dialog, CharSequence text, int index) {
        for (MovieEntry item : items) {
            // contentEquals compares characters, so the name and the CharSequence match regardless
            // of their classes. Unnamed entries are skipped. With duplicate names, the first one
            // is always played. When nothing matches, nothing plays, but the menu still closes.
            if (item.name != null && item.name.contentEquals(text)) {
                play(item);
                break;
            }
        }
        // false lets the menu close.
        return false;
    }

    /** Opens movie in PlayerActivity, which plays it from the list in AppSettings.videos. */
    public final void play(MovieEntry movie) {
        // Both shared fields are set before openActivity, so they are in place when the player
        // screen starts.
        PlayerActivity.pending = movie;
        AppSettings.videos = items;
        // The name is passed twice so that index 1, which getPageTitle reads, holds the movie
        // name.
        activity.openActivity(PlayerActivity.class, CollectionsKt.arrayListOf(movie.name, movie.name));
    }
}
