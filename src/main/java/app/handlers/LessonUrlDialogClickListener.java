/*
 * Dialog button listener that opens a URL for a LessonActivity, then runs either AdStep.show or
 * the stored animation based on the AppSettings edition and subscription flags.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ads.AdStep;

import settings.AppSettings;
import info.belnolor.horror_movies.view.activities.LessonActivity;

public final class LessonUrlDialogClickListener implements DialogInterface.OnClickListener {

    public final LessonActivity activity;
    public final String url;

    public LessonUrlDialogClickListener(String str, LessonActivity lessonActivity) {
        this.url = str;
        this.activity = lessonActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismissing comes first, so the dialog does not stay on screen behind the opened link.
        dialogInterface.dismiss();
        // If no app on the device can view this URI, startActivity throws
        // ActivityNotFoundException and the steps below do not run.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Both flags must be false for the AdStep.show path. Either pro or subscribed is enough to skip
        // it.
        if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
            AdStep.show(activity);
        } else {
            activity.applyAnimation(AppSettings.animation);
        }
    }
}
