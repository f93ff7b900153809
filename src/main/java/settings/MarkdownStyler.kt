/*
 * Injects a CSS rule into the page already loaded in the WebView by loading a javascript: URL, so
 * it must run after the page and its head element exist.
 */
package settings

import android.content.Context
import android.webkit.WebView

/** Styles a loaded markdown page for the current theme. */
object MarkdownStyler {

    /** Adds a style element with the text colour of the theme and a font size scaled like the system's. */
    @JvmStatic
    fun style(context: Context, view: WebView) {
        val color = if (AppSettings.darkTheme) "#FFFFFF" else "#000000"
        // With a fontScale of 1.3, 16 × 1.3 gives a font size of 20.8px.
        val size = 16 * context.resources.configuration.fontScale
        view.loadUrl("javascript:(function() {var style = document.createElement('style');" +
                "style.innerHTML = 'body { color: $color; font-size: ${size}px; }';" +
                "document.getElementsByTagName('head').item(0).appendChild(style)})()")
    }
}
