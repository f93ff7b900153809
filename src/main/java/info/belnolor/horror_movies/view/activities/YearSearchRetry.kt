package info.belnolor.horror_movies.view.activities

import ac.BaseActivity
import b5.CoroutineUtils
import info.belnolor.horror_movies.R
import kotlin.jvm.internal.Ref
import wb.AppSettings
import y7.LoadingDialog

internal class YearSearchRetry(
    private val activity: FrontActivity,
    private val year: Ref.ObjectRef<String>,
    private val loading: LoadingDialog,
    private val card: BaseActivity.CardItem
) {
    suspend fun invokeSuspend() {
        val h = activity.fetchVideosByYear(year.element as String, true)
        if (h.isSuccess) {
            // Assigned ahead of opening VideosActivity, keeping that order.
            AppSettings.videoList = h.getOrThrow()
            loading.hide()
            activity.openActivity(VideosActivity::class.java, CoroutineUtils.listOf(card.key, card.key))
        }
        h.exceptionOrNull()?.let { throwable: Throwable ->
            loading.hide()
            val msg: String = activity.getString(R.string.whoops)
            BaseActivity.showMessageDialog(activity, msg, activity.getErrorMessage(throwable))
        }
    }
}
