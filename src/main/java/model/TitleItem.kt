package model

import searchdialog.Searchable

/** An entry of a search list: its title and, for a lesson, the path it opens. */
data class TitleItem @JvmOverloads constructor(override val title: String, @JvmField val path: String = "") : Searchable
