/*
 * Confirms a dialog by passing the matched videos to ListingActivity. The list is placed in the
 * shared AppSettings.selectedMovies field, and ListingActivity is started with a single "ONE"
 * parameter.
 */
package actions;

import android.content.DialogInterface;

import info.belnolor.horror_movies.view.activities.LessonActivity;
import info.belnolor.horror_movies.view.activities.ListingActivity;
import model.MovieEntry;
import settings.AppSettings;

import java.util.ArrayList;

/** Yes of the lesson's "Open Link" dialog: lists the videos the link matched. */
public final class ListingOpenClickListener implements DialogInterface.OnClickListener {
    public final ArrayList<MovieEntry> videos;
    public final LessonActivity activity;

    public ListingOpenClickListener(ArrayList<MovieEntry> arrayList, LessonActivity lessonActivity) {
        this.videos = arrayList;
        this.activity = lessonActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The intent carries only the params strings, so the list has to reach the next screen
        // through this shared field. That is why it is set before openActivity.
        AppSettings.selectedMovies = this.videos;
        ArrayList<String> params = new ArrayList<>();
        params.add("ONE");
        this.activity.openActivity(ListingActivity.class, params);
    }
}
