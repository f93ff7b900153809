package app.handlers;

import android.content.DialogInterface;

import info.belnolor.horror_movies.R;
import kotlin.jvm.internal.Ref;
import info.belnolor.horror_movies.view.activities.AnimationsActivity;

/**
 * Shows which animation an item uses. Unlike the split path in AnimationItemClickListener, the
 * message ends with a period and the dialog plays this item's own animation.
 */
public final class AnimationNoticeClickListener implements DialogInterface.OnClickListener {

    public final AnimationsActivity activity;
    public final AnimationsActivity.AnimationItem anim;
    public final Ref.IntRef icon;

    public AnimationNoticeClickListener(AnimationsActivity animationsActivity, AnimationsActivity.AnimationItem animationItem, Ref.IntRef iconRef) {
        this.activity = animationsActivity;
        this.anim = animationItem;
        this.icon = iconRef;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String animationWord = activity.getString(R.string.animation);
        String title = anim.title;
        String header = title + " " + animationWord;
        String message = activity.getResources().getString(R.string.did_you_notice_animation) + " " + title + " "
                + activity.getResources().getString(R.string.animation) + ".";
        String okText = activity.getResources().getString(R.string.ok);
        // icon.element supplies the dialog image.
        activity.showStatusDialog("SUCCESS", "BACK", header, message, okText, "", anim.key, icon.element);
    }
}
