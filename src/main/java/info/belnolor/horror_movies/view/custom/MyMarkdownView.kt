/*
 * Turns markdown into HTML with commonmark and loads it into this WebView, which has JavaScript on
 * from construction.
 */
package info.belnolor.horror_movies.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer
import settings.AppSettings

/** A WebView that shows markdown text as HTML. */
@SuppressLint("SetJavaScriptEnabled")
class MyMarkdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        // The lesson styling is injected through javascript: URLs, which need JavaScript.
        settings.javaScriptEnabled = true
    }

    /** Renders [md] (null as empty) with relative links resolved against the current card's url. */
    fun loadMarkdown(md: String?) {
        // The parser and renderer are built anew on each call with default options.
        val html = HtmlRenderer.builder().build().render(Parser.builder().build().parse(md ?: ""))
        // A null card url leaves the base as about:blank, so relative links then have nothing to
        // resolve against.
        loadDataWithBaseURL(AppSettings.card?.url, html, "text/html", "utf-8", null)
    }
}
