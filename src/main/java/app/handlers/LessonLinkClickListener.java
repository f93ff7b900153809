/*
 * Opens a URL from a LessonActivity dialog button, then either shows an AdStep or reapplies the
 * stored animation, depending on the edition and subscription flags in AppSettings.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ads.AdStep;

import settings.AppSettings;
import info.belnolor.horror_movies.view.activities.LessonActivity;

public final class LessonLinkClickListener implements DialogInterface.OnClickListener {

    public final LessonActivity activity;
    public final String url;

    public LessonLinkClickListener(String str, LessonActivity lessonActivity) {
        this.url = str;
        this.activity = lessonActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before the view intent starts, so it is already closed when the
        // user returns.
        dialogInterface.dismiss();
        // Uri.parse does not validate the address; if no installed app handles ACTION_VIEW for it,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Users who are neither pro nor subscribed get AdStep.show; everyone else gets the stored
        // animation applied.
        if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
            AdStep.show(activity);
        } else {
            activity.applyAnimation(AppSettings.animation);
        }
    }
}
