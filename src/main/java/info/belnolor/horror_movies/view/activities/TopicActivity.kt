/*
 * Shows the topic layout with a toolbar action and re-applies the background and theme on each
 * resume; getSearchList supplies the lessons to search.
 */
package info.belnolor.horror_movies.view.activities

import android.os.Bundle
import android.view.View
import app.handlers.ToolbarActionClickListener
import base.BaseActivity
import info.belnolor.horror_movies.R
import model.TitleItem
import settings.AppSettings

class TopicActivity : BaseActivity() {

    companion object {
        /** The lessons to search, a copy of AppSettings.lessons. */
        @JvmStatic
        fun getSearchList(): ArrayList<TitleItem> = ArrayList(AppSettings.lessons)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic)
        findViewById<View>(R.id.toolbarAction).setOnClickListener(ToolbarActionClickListener(this, 5))
    }

    override fun onResume() {
        super.onResume()
        // AppSettings.background is read on every resume, so a value changed while another screen
        // was on top shows on return.
        applyBackground(findViewById(R.id.bg), AppSettings.background)
        updateTheme()
    }
}
