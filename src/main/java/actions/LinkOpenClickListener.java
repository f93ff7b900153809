package actions;

import android.content.DialogInterface;

import ads.AdStep;

import info.belnolor.horror_movies.view.activities.LessonActivity;
import kotlin.jvm.internal.Ref;
import settings.AppSettings;

/**
 * Yes of the lesson's "External Link" dialog: opens url in the browser, with "https://" put in
 * front when isAbsolute is false and url has no scheme; original is the link as tapped.
 */
public final class LinkOpenClickListener implements DialogInterface.OnClickListener {
    public final Ref.ObjectRef<String> url;
    public final Ref.BooleanRef isAbsolute;
    public final String original;
    public final LessonActivity activity;
    public final int kind;

    public LinkOpenClickListener(Ref.ObjectRef<String> objectRef, Ref.BooleanRef booleanRef, String str,
            LessonActivity lessonActivity, int i) {
        this.url = objectRef;
        this.isAbsolute = booleanRef;
        this.original = str;
        this.activity = lessonActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String target = this.url.element;
        if (!this.isAbsolute.element && !target.contains("://")) {
            target = "https://" + target;
        }
        // The dialog is dismissed before openUrl is called, so it is already closed when the
        // browser intent starts.
        dialogInterface.dismiss();
        activity.openUrl(target);
        // Free users get the ad step; everyone else gets the stored animation.
        if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
            AdStep.show(activity);
        } else {
            activity.applyAnimation(AppSettings.animation);
        }
    }
}
