/*
 * Reacts to a tap on one animation row. It first sets the row's title to italic, then either shows
 * a notice through showStatusDialog for the "split" item or passes any other item to
 * AnimationsActivity.showConfirmDialog. The row's text view is looked up in
 * activity.animationItems by position, while the key and title come from the AnimationItem given
 * at construction. Both must therefore describe the same row.
 */
package app.handlers;

import android.graphics.Typeface;
import android.view.View;

import base.BaseActivity;
import settings.AppSettings;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.AnimationsActivity;

import java.util.ArrayList;

/**
 * Click handler for one row of the animation list. The position indexes activity.animationItems, so it
 * must be within that list's range or get() throws.
 */
public final class AnimationItemClickListener implements View.OnClickListener {

    public final AnimationsActivity activity;
    public final int position;
    public final AnimationsActivity.AnimationItem animation;

    public AnimationItemClickListener(AnimationsActivity animationsActivity, int i, AnimationsActivity.AnimationItem animationItem) {
        this.activity = animationsActivity;
        this.position = i;
        this.animation = animationItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The current typeface is kept as the base, and only the style is set to italic.
        ArrayList<BaseActivity.AnimationCard> list = activity.animationItems;
        // Marks the tapped item in italics
        list.get(position).textView.setTypeface(list.get(position).textView.getTypeface(), Typeface.ITALIC);
        // Only "split" items show a notice dialog instead of a preview. With the constant on the
        // left, a null animation goes to preview rather than throwing.
        if ("split".equals(animation.key)) {
            String string = activity.getResources().getString(R.string.animation);
            String title = animation.title;
            // This is the dialog title: the item's title, a space, then the localized animation
            // word. For example, the title "Split" with that string resolving to "Animation" gives
            // "Split Animation".
            String s = title + " " + string;
            // The message places the item title between the did_you_notice_animation text and the
            // same animation word that the title uses.
            String s1 = activity.getString(R.string.did_you_notice_animation) + " " + title + " "
                    + activity.getResources().getString(R.string.animation);
            // The OK label is localized, and the cancel text passed on is empty. showStatusDialog
            // sends it as the _BUTTON_TEXT2 extra.
            String string1 = activity.getResources().getString(R.string.ok);
            // The dialog plays the current app animation, not the tapped one.
            activity.showStatusDialog("SUCCESS", "BACK", s, s1, string1, "", AppSettings.animation, R.drawable.split_128);
        } else {
            activity.showConfirmDialog(animation);
        }
    }
}
