package app.handlers;

import android.content.DialogInterface;

import settings.AppSettings;
import settings.AppPreferences;
import info.belnolor.horror_movies.App;
import info.belnolor.horror_movies.R;
import kotlin.jvm.internal.Ref;
import info.belnolor.horror_movies.view.activities.AnimationsActivity;

/**
 * Confirms an animation choice. It stores the choice, makes it current, logs it and reports it
 * back.
 */
public final class AnimationApplyClickListener implements DialogInterface.OnClickListener {

    public final AnimationsActivity activity;
    public final AnimationsActivity.AnimationItem anim;
    public final Ref.IntRef icon;

    public AnimationApplyClickListener(AnimationsActivity animationsActivity, AnimationsActivity.AnimationItem animationItem, Ref.IntRef iconRef) {
        this.activity = animationsActivity;
        this.anim = animationItem;
        this.icon = iconRef;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppPreferences prefs = new AppPreferences(activity);
        String animation = anim.key;
        // Stores the chosen animation in the preferences
        prefs.setAnimation(animation);
        // This is set before onAnimationChanged runs, so anything that call reads from AppSettings
        // already holds the new value.
        AppSettings.animation = animation;
        activity.onAnimationChanged();
        String title = anim.title;
        App.logEvent("AnimationsActivity_animation_set", "AnimationsActivity", title);
        String header = title + " " + activity.getString(R.string.animation);
        String message = activity.getString(R.string.animation_applied);
        String okText = activity.getResources().getString(R.string.ok);
        // The confirmation dialog plays the newly chosen animation, with icon.element as its image.
        activity.showStatusDialog("SUCCESS", "BACK", header, message, okText, "", anim.key, icon.element);
    }
}
