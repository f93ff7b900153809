/*
 * Builds a mailto intent to the support address from resources, adds the subject and an optional
 * body, and shows a chooser.
 */
package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import email.EmailMessage
import info.belnolor.horror_movies.R

object EmailSender {
    /** Opens the mail app with a message to the support address. */
    @JvmStatic
    fun sendEmail(context: Context, message: EmailMessage) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, message.subject)
        if (message.body != null) intent.putExtra(Intent.EXTRA_TEXT, message.body)
        // NEW_TASK lets this start from a non-activity context, and createChooser shows the picker
        // even when only one mail app exists.
        context.startActivity(Intent.createChooser(intent, message.subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
