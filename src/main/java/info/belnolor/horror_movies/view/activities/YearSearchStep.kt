package info.belnolor.horror_movies.view.activities

import kotlin.jvm.internal.Ref

/**
 * url is a shared Ref; its element is read each time it runs, not when this step is
 * built.
 */
internal class YearSearchStep(
    private val activity: FrontActivity,
    private val url: Ref.ObjectRef<String>
) {
    // Runs the year search; the result is not used here.
    suspend fun run() {
        activity.fetchItems(url.element, true)
    }
}
