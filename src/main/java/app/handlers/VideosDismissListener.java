package app.handlers;

import android.content.DialogInterface;

import info.belnolor.horror_movies.view.activities.VideosActivity;

/**
 * Dismisses the dialog whatever button index i is.
 */
public final class VideosDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = VideosActivity.DEFAULT_CODE;
        dialogInterface.dismiss();
    }
}
