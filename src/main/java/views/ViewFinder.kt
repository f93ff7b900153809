/*
 * Static entry points that forward to ViewBindings' child lookup and to Kotlin's compareValues, so
 * Java code can call them.
 */
package views

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun compareValues(a: Int, b: Int): Int = kotlin.comparisons.compareValues(a, b)
}
