/*
 * Wraps a context without overriding any of its methods; wrap only builds a new wrapper around it.
 */
package locale

import android.content.Context
import android.content.ContextWrapper

/** The context every screen's resources are read through. */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context): ContextWrapper = LocaleContextWrapper(context)
    }
}
