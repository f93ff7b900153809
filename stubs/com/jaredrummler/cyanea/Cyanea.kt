// Stands in for outside code: the Cyanea theme engine (com.jaredrummler:cyanea), keeping only the
// theme colours in SharedPreferences "cyanea".
package com.jaredrummler.cyanea

import android.content.Context
import android.content.SharedPreferences

class Cyanea private constructor(private val app: Context) {
    @JvmField
    val prefs: SharedPreferences = app.getSharedPreferences("cyanea", Context.MODE_PRIVATE)
    private var custom = false
    private var background = DEFAULT_BACKGROUND

    init {
        reload()
    }

    /** Whether a custom theme (a primary colour) is stored. */
    fun hasCustomTheme(): Boolean = custom

    /** The theme's background colour. */
    fun backgroundColor(): Int = background

    /** Reloads the cached values from [prefs]. */
    fun reload() {
        custom = prefs.contains(PRIMARY)
        background = prefs.getInt(BACKGROUND, DEFAULT_BACKGROUND)
    }

    /** Stores [color] as the theme's primary and background colour. */
    fun setThemeColor(color: Int) {
        prefs.edit().putInt(PRIMARY, color).putInt(BACKGROUND, color).apply()
        reload()
    }

    companion object {
        private const val PRIMARY = "primary"
        private const val BACKGROUND = "background"
        private const val DEFAULT_BACKGROUND = 0xFF303030.toInt()
        private var instance: Cyanea? = null

        /** The process's Cyanea (made anew only when the application changes). */
        @JvmStatic
        fun instance(context: Context): Cyanea {
            val app = context.applicationContext
            val current = instance
            if (current != null && current.app === app) return current
            return Cyanea(app).also { instance = it }
        }
    }
}
