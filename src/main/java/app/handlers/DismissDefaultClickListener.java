/*
 * Dialog button listener that dismisses the dialog it was clicked in.
 */
package app.handlers;

import android.content.DialogInterface;

public final class DismissDefaultClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissDefaultClickListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 and any other value take the same dismiss step, so the stored kind has no effect
        // here.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
