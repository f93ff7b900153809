package info.belnolor.horror_movies.view.activities

import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import dialogs.LoadingDialog
import info.belnolor.horror_movies.R
import kotlinx.coroutines.launch
import model.MovieEntry
import settings.AppSettings

/**
 * Downloads the playlist at url (caching it) and shows it in VideosActivity under the key i; a
 * failure is shown in a dialog.
 */
class PlaylistFetchTask(
    private val url: String,
    private val i: String,
    private val activity: FrontActivity,
    fileName: String,
    s: ArrayList<MovieEntry>,
    l: ArrayList<MovieEntry>
) {
    fun launch() {
        val loading = LoadingDialog()
        loading.message = activity.getString(R.string.just_a_second_fetching_content)
        loading.show()
        activity.lifecycleScope.launch {
            val result = activity.fetchItems(url, true)
            loading.close()
            result.onSuccess {
                AppSettings.videos = it
                // Freshly downloaded, so no longer outdated.
                AppSettings.outdatedUrls.remove(url)
                activity.openActivity(VideosActivity::class.java, arrayListOf(i, i))
            }.onFailure {
                BaseActivity.showDialog(activity, activity.getString(R.string.whoops), activity.errorText(it))
            }
        }
    }
}
