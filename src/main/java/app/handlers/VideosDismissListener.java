/*
 * Click listener that only dismisses its dialog, whichever button was pressed.
 */
package app.handlers;

import android.content.DialogInterface;

public final class VideosDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
