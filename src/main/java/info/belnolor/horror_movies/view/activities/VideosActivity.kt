/*
 * Builds a ViewPager with one centred title page per entry of its own copy of AppSettings.videos,
 * and tapping a page plays that entry. A page-change listener spots a drag that never moves the
 * pages and then posts PagerScrollRunnable from the last or first page. Back goes through a dialog
 * instead of closing.
 */
package info.belnolor.horror_movies.view.activities

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.app.AlertDialog
import app.handlers.DialogActionClickListener
import app.handlers.DismissDialogListener
import app.handlers.PagerScrollRunnable
import app.handlers.ToolbarActionClickListener
import base.BaseActivity
import binding.VideosViews
import info.belnolor.horror_movies.R
import model.MovieEntry
import settings.AppSettings

/** One page per video of AppSettings.videos; tapping a page plays it, swiping past an end wraps. */
class VideosActivity : BaseActivity() {

    @JvmField var binding: VideosViews? = null
    @JvmField val videos = ArrayList<MovieEntry>()

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        // Copied once, so the page count stays fixed even if AppSettings.videos is replaced later,
        // as the adapter never announces changes.
        videos.addAll(AppSettings.videos)
        val b = VideosViews.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        b.toolbarAction.setOnClickListener(ToolbarActionClickListener(this, 6))
        b.pager.adapter = object : PagerAdapter() {
            override fun getCount() = videos.size

            // The page view is also the key that instantiateItem returns, so identity is the
            // match.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val movie = videos[position]
                val name = TextView(this@VideosActivity)
                name.text = movie.name
                name.textSize = 22f
                name.gravity = Gravity.CENTER
                name.setTextColor(ContextCompat.getColor(this@VideosActivity, R.color.white))
                val page = FrameLayout(this@VideosActivity)
                page.addView(name)
                page.setOnClickListener { play(movie) }
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(obj as View)
        }
        b.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // A drag that ends without the pages moving was a pull past an end.
            private var dragging = false
            private var moved = false

            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                // Any nonzero offset during the gesture counts as movement, even one that snaps
                // back.
                if (offsetPixels != 0) moved = true
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragging = true
                    moved = false
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (dragging && !moved) {
                        // Example: with 3 videos, a drag on index 2 that cannot move ends idle
                        // with moved false, so kind 1 is posted; on index 0, kind 0 is posted.
                        // With one video both cases match and the first, kind 1, wins; a middle
                        // page matches neither.
                        when (b.pager.currentItem) {
                            // post runs the runnable after this callback returns, not while the
                            // pager is still reporting its state.
                            videos.size - 1 -> b.pager.post(PagerScrollRunnable(this@VideosActivity, 1))
                            0 -> b.pager.post(PagerScrollRunnable(this@VideosActivity, 0))
                        }
                    }
                    // Cleared only on idle, so a drag that passes through settling counts as one
                    // gesture until it stops.
                    dragging = false
                }
            }
        })
    }

    private fun play(movie: MovieEntry) {
        // Set before openActivity because PlayerActivity reads pending in its onCreate; a null
        // name is sent as "".
        PlayerActivity.pending = movie
        openActivity(PlayerActivity::class.java, arrayListOf(movie.name ?: "", movie.name ?: ""))
    }

    /** Asks before leaving: Yes opens the return URL when one is set and finishes, No stays. */
    override fun onBackPressed() {
        // super is not called, so the back key alone never closes the screen; only the Yes
        // listener can.
        AlertDialog.Builder(this).setTitle(R.string.go_back).setMessage(R.string.close_app_message)
            .setPositiveButton(R.string.yes, DialogActionClickListener(this, 1))
            .setNegativeButton(R.string.no, DismissDialogListener(3)).show()
    }

    override fun onResume() {
        super.onResume()
        binding?.let { applyBackground(it.root, AppSettings.background) }
        updateTheme()
    }
}
