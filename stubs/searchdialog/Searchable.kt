// Stands in for outside code: the search dialog library's searchable-item interface.
package searchdialog

/** An item the search dialog lists and filters by its [title]. */
interface Searchable {
    val title: String?
}
