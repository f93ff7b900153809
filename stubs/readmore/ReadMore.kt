// Stands in for outside code: a read-more text library; trims a TextView's text and adds a
// clickable more/less label.
package readmore

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ReadMore(private val builder: Builder) {

    class Builder(val context: Context) {
        var trimLength = 240
        /** 0 = trim by characters, 1 = trim by lines. */
        var trimMode = 0
        var moreLabel = "more"
        var lessLabel = "less"
        var moreColor = Color.BLUE
        var lessColor = Color.BLUE
        var underlineLinks = false
        var collapsible = true
    }

    fun bind(textView: TextView, text: String?) {
        val full = text ?: ""
        val cut = trim(full)
        if (cut == null) {
            textView.text = full
            return
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        collapse(textView, full, cut)
    }

    /** The trimmed text, or null when [full] fits in trimLength. */
    private fun trim(full: String): String? {
        if (builder.trimMode == 1) {
            val lines = full.split('\n')
            return if (lines.size <= builder.trimLength) null else lines.take(builder.trimLength).joinToString("\n")
        }
        return if (full.length <= builder.trimLength) null else full.substring(0, builder.trimLength)
    }

    private fun collapse(view: TextView, full: String, cut: String) =
        show(view, cut, builder.moreLabel, builder.moreColor) { expand(view, full, cut) }

    private fun expand(view: TextView, full: String, cut: String) {
        if (builder.collapsible) {
            show(view, full, builder.lessLabel, builder.lessColor) { collapse(view, full, cut) }
        } else {
            view.text = full
        }
    }

    private fun show(view: TextView, body: String, label: String, color: Int, onClick: () -> Unit) {
        val text = SpannableStringBuilder(body).append(" ")
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = builder.underlineLinks
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = text
    }
}
