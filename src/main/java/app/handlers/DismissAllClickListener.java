/*
 * Dialog button listener that dismisses the dialog it was clicked in.
 */
package app.handlers;

import android.content.DialogInterface;

public final class DismissAllClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissAllClickListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0, kind 1 and every other value all call dismiss, so kind never changes the
        // outcome.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
