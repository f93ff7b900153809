/*
 * Dialog button listener whose two Object fields are cast according to kind. With kind 0, first is
 * a URL string and second a LessonActivity, and it takes the same open, then ad-or-animation steps
 * as LessonLinkClickListener. With any other kind, first is a ListingActivity and second a
 * MovieEntry, and it starts a ListingItemTask coroutine for that entry.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ads.AdStep;

import settings.AppSettings;
import info.belnolor.horror_movies.view.activities.LessonActivity;
import info.belnolor.horror_movies.view.activities.ListingActivity;
import info.belnolor.horror_movies.view.activities.ListingItemTask;
import model.MovieEntry;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ListingItemClickListener implements DialogInterface.OnClickListener {
    /**
     * What this holds depends on kind: a URL String for kind 0, otherwise a ListingActivity. A
     * mismatch throws ClassCastException in onClick.
     */
    public final Object first;
    /**
     * Holds a LessonActivity for kind 0, otherwise a MovieEntry.
     */
    public final Object second;
    public final int kind;

    public ListingItemClickListener(Object b, int i, Object c) {
        this.kind = i;
        this.first = b;
        this.second = c;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (kind) {

            case 0: {
                String url = (String) first;
                LessonActivity lessonActivity = (LessonActivity) second;
                dialog.dismiss();
                lessonActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // The ad path runs only when both isFullEdition and isSubscribed are false.
                if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
                    AdStep.show(lessonActivity);
                } else {
                    lessonActivity.applyAnimation(AppSettings.animation);
                }
                return;
            }
            default: {
                ListingActivity listingActivity = (ListingActivity) first;
                MovieEntry entry = (MovieEntry) second;
                // The ref starts with an empty list and is handed to the task, so the task and
                // this caller share one result holder.
                Ref.ObjectRef<ArrayList<MovieEntry>> result = new Ref.ObjectRef<>();
                result.element = new ArrayList<>();
                // Runs on the IO dispatcher inside the activity's lifecycle scope, so the work is
                // cancelled when that lifecycle is destroyed. onClick returns at once without
                // waiting.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(listingActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new ListingItemTask(result, listingActivity, entry, null));
                return;
            }
        }
    }
}
