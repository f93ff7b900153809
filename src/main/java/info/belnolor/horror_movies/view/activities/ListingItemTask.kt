/*
 * Runs as a coroutine body. It copies the ListingActivity entries whose category equals the tapped
 * entry's into the shared result list, then, on the main thread, publishes them as
 * AppSettings.videos and opens VideosActivity. invoke starts the suspend body in the caller's
 * continuation and returns either its result or the suspended marker.
 */
package info.belnolor.horror_movies.view.activities

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.MovieEntry
import settings.AppSettings

/**
 * Launched by ListingItemClickListener: collects into result the items of activity that share
 * entry's category and opens them in VideosActivity. completion is unused (always null).
 */
class ListingItemTask(
    private val result: Ref.ObjectRef<ArrayList<MovieEntry>>,
    private val activity: ListingActivity,
    private val entry: MovieEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(cont)

    private suspend fun run() {
        // Appends, so anything already in result.element stays ahead of the new entries; a null
        // category matches only entries whose category is also null.
        activity.items.filterTo(result.element) { it.category == entry.category }
        withContext(Dispatchers.Main) {
            // Set before openActivity because VideosActivity copies AppSettings.videos in its
            // onCreate.
            AppSettings.videos = result.element
            val category = entry.category ?: ""
            activity.openActivity(VideosActivity::class.java, arrayListOf(category, category))
        }
    }
}
