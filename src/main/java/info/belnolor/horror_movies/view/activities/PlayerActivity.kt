/*
 * Plays the movie that another screen left in the static pending field. Its name goes into the
 * title, and its link, when present, into a VideoView that starts at once. A PlayerState is built
 * around the same entry, and the background and theme are re-applied on each resume.
 */
package info.belnolor.horror_movies.view.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import app.handlers.ToolbarActionClickListener
import base.BaseActivity
import info.belnolor.horror_movies.R
import model.MovieEntry
import player.PlayerState
import settings.AppSettings

/** Plays the movie put into [pending] by the screen that opened this one. */
class PlayerActivity : BaseActivity() {

    companion object {
        /** The movie to play; set before opening this activity. */
        @JvmField var pending: MovieEntry? = null
    }

    @JvmField var state: PlayerState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        // Read in every onCreate, so a re-created activity shows whatever pending holds at that
        // moment. With null, the title is empty and nothing plays.
        val movie = pending
        state = PlayerState(movie)
        findViewById<TextView>(R.id.titleTV).text = movie?.name
        findViewById<View>(R.id.toolbarAction).setOnClickListener(ToolbarActionClickListener(this, 3))
        movie?.link?.let {
            val video = findViewById<VideoView>(R.id.videoView)
            video.setVideoURI(Uri.parse(it))
            video.start()
        }
    }

    override fun onResume() {
        super.onResume()
        applyBackground(findViewById(R.id.bg), AppSettings.background)
        updateTheme()
    }
}
