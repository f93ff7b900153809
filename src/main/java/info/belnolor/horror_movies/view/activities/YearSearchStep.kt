package info.belnolor.horror_movies.view.activities

import kotlin.jvm.internal.Ref

/**
 * year is a shared Ref; its element is read each time invokeSuspend runs, not when this step is
 * built.
 */
internal class YearSearchStep(
    private val activity: FrontActivity,
    private val year: Ref.ObjectRef<String>
) {
    // Runs the year search; the result is not used here.
    suspend fun invokeSuspend() {
        activity.fetchItems(year.element as String, true)
    }
}
