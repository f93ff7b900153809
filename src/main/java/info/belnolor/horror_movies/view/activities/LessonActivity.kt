/*
 * Shows one lesson, taking its markdown from the intent and rendering it in the markdown view.
 * When a path extra is given, the path is stored in AppSettings.sourceUrl and kept as the first
 * entry of AppSettings.lessons. Link clicks go through LessonWebViewClient, and the theme and
 * background are re-applied on each resume.
 */
package info.belnolor.horror_movies.view.activities

import android.os.Bundle
import app.handlers.LessonWebViewClient
import app.handlers.ToolbarActionClickListener
import base.BaseActivity
import binding.LessonViews
import model.MovieEntry
import model.TitleItem
import settings.AppSettings

/** Shows the markdown of intent extra "_CONTENT"; extra "_PATH" is the lesson's source address. */
class LessonActivity : BaseActivity() {

    @JvmField var binding: LessonViews? = null
    @JvmField var content: String? = null
    @JvmField var items: ArrayList<MovieEntry>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        // Null when the extra is absent; loadMarkdown then renders an empty page.
        content = intent.getStringExtra("_CONTENT")
        // The Quick Actions read the current lesson's path from AppSettings.lessons[0].
        intent.getStringExtra("_PATH")?.let {
            // Links outside the card are offered only for a lesson served over http (LessonWebViewClient).
            AppSettings.sourceUrl = it
            val lesson = TitleItem(getPageTitle(), it)
            // Slot 0 is overwritten instead of appended, so repeated openings keep a single
            // current lesson.
            if (AppSettings.lessons.isEmpty()) AppSettings.lessons.add(lesson)
            else AppSettings.lessons[0] = lesson
        }
        val b = LessonViews.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        b.toolbarAction.setOnClickListener(ToolbarActionClickListener(this, 1))
        // Set before loadMarkdown so that the very first page load already goes through this
        // client.
        b.markdownView.webViewClient = LessonWebViewClient(this)
        b.markdownView.loadMarkdown(content)
    }

    override fun onResume() {
        super.onResume()
        binding?.let { applyBackground(it.root, AppSettings.background) }
        updateTheme()
    }
}
