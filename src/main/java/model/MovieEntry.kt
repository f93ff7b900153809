package model

import searchdialog.Searchable

/** One movie of a playlist: its name, its link, the title shown and the playlist category it belongs to. */
data class MovieEntry(
    @JvmField var name: String?,
    @JvmField var link: String?,
    override var title: String? = name,
    @JvmField var category: String? = ""
) : Searchable {
    /** The last path segment of the link, without "#..." and extension. */
    @JvmField val slug: String = (link ?: "").substringAfterLast('/').substringBefore('#').substringBefore('.')
}
