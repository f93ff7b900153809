/*
 * Handles a dialog button by dismissing the dialog it is attached to; the activity, animation item
 * and kind it is built with are kept as public final fields.
 */
package callbacks;

import android.content.DialogInterface;

import info.belnolor.horror_movies.view.activities.AnimationsActivity;

// "Not now" of the apply-animation dialog: closes it and keeps the current animation.
public final class ProCancelListener implements DialogInterface.OnClickListener {
    public final AnimationsActivity activity;
    public final AnimationsActivity.AnimationItem animation;
    public final int kind;

    public ProCancelListener(AnimationsActivity animationsActivity, AnimationsActivity.AnimationItem animationItem, int i) {
        this.activity = animationsActivity;
        this.animation = animationItem;
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not read, so every button given this listener ends the same way.
        dialog.dismiss();
    }
}
