/*
 * Fetches items from the shared url's current element and acts on the Result: success stores them
 * as AppSettings.videos, closes the loading dialog and opens VideosActivity; failure closes the
 * dialog and shows an error dialog.
 */
package info.belnolor.horror_movies.view.activities

import base.BaseActivity
import info.belnolor.horror_movies.R
import kotlin.jvm.internal.Ref
import settings.AppSettings
import dialogs.LoadingDialog

internal class YearSearchResult(
    private val activity: FrontActivity,
    private val url: Ref.ObjectRef<String>,
    private val loading: LoadingDialog,
    private val card: BaseActivity.CardItem
) {
    suspend fun run() {
        val result = activity.fetchItems(url.element, true)
        if (result.isSuccess) {
            AppSettings.videos = result.getOrThrow()
            loading.close()
            activity.openActivity(VideosActivity::class.java, arrayListOf(card.category, card.category))
        }
        // On success exceptionOrNull is null, so exactly one of the two branches runs.
        result.exceptionOrNull()?.let { throwable: Throwable ->
            loading.close()
            val msg: String = activity.getString(R.string.whoops)
            BaseActivity.showDialog(activity, msg, activity.errorText(throwable))
        }
    }
}
