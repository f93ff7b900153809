/*
 * Shows a loading dialog, wraps the url in a Ref, and builds a CardItem from fileName, category
 * and url. It then runs YearSearchResult with all three in the FrontActivity's lifecycle scope.
 */
package info.belnolor.horror_movies.view.activities

import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import dialogs.LoadingDialog
import info.belnolor.horror_movies.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import model.MovieEntry

/**
 * Downloads the playlist at url (caching it) and shows it in VideosActivity under its category
 * through YearSearchResult; a failure is shown in a dialog.
 */
class PlaylistFetchTask(
    private val url: String,
    private val category: String,
    private val activity: FrontActivity,
    private val fileName: String,
    s: ArrayList<MovieEntry>,
    l: ArrayList<MovieEntry>
) {
    fun launch() {
        val loading = LoadingDialog()
        loading.message = activity.getString(R.string.just_a_second_fetching_content)
        // Shown before the coroutine starts, so it is visible for the whole fetch.
        loading.show()
        val path = Ref.ObjectRef<String>()
        path.element = url
        val card = BaseActivity.CardItem(0, fileName, 0, category, "", 0, ArrayList(), HashMap(), url, fileName)
        // lifecycleScope runs on the main thread and is cancelled when the activity is destroyed,
        // so the fetch does not outlive the screen.
        activity.lifecycleScope.launch { YearSearchResult(activity, path, loading, card).run() }
    }
}
