/*
 * One process-wide list, held only in memory and shared by all callers.
 */
package wb

/** Purchases waiting to be acknowledged. */
object PendingList {
    val items = ArrayList<String>()
}
