/*
 * Click listener that closes its dialog when a button is pressed; the kind passed in selects a
 * branch, but every branch, the default included, only calls dismiss, and the button index is
 * ignored.
 */
package app.handlers;

import android.content.DialogInterface;

public final class DismissChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissChoiceListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            // The default label sits before case 4 but still only catches kinds with no matching
            // case.
            default:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
        }
    }
}
