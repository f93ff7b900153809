/*
 * Keeps a colour and a message, shows a DialogX wait dialog with them, and closes it either
 * through the stored instance or through the static dismiss.
 */
package dialogs

import com.kongzue.dialogx.dialogs.WaitDialog

/** A loading dialog on DialogX's WaitDialog. */
class LoadingDialog {
    var backgroundColor = 0
    var message = ""
    private var dialog: WaitDialog? = null

    /** Applies the colour and message to the dialog when it shows. */
    fun update() {
        dialog?.let {
            // Zero means no colour was set, so the dialog keeps its default background.
            if (backgroundColor != 0) it.setBackgroundColor(backgroundColor)
            WaitDialog.setMessage(message)
        }
    }

    fun show() {
        dialog = WaitDialog.show(message)
        update()
    }

    fun close() {
        dialog?.doDismiss()
    }

    companion object {
        @JvmStatic
        fun dismiss() = WaitDialog.dismiss()
    }
}
