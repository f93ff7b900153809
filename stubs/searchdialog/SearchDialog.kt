// Stands in for outside code: the search dialog library's dialog; lists the items' titles and
// filters them by the typed text (case-insensitive contains).
package searchdialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog

class SearchDialog<T>(
    activity: Activity,
    title: String,
    hint: String,
    private val items: ArrayList<T>,
    private val listener: SearchResultListener<T>
) : AlertDialog(activity) {
    val searchBox = EditText(activity)
    private val list = ListView(activity)
    private val adapter = ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1)
    /** Indexes into [items] of the rows shown. */
    private var shown = items.indices.toList()

    init {
        setTitle(title)
        searchBox.hint = hint
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = filter(s.toString())
        })
        list.adapter = adapter
        list.setOnItemClickListener { _, _, row, _ -> listener.onSelected(this, items[shown[row]], shown[row]) }
        filter("")
        val column = LinearLayout(activity)
        column.orientation = LinearLayout.VERTICAL
        column.addView(searchBox)
        column.addView(list)
        setView(column)
    }

    private fun titleOf(item: T): String = if (item is Searchable) item.title ?: "" else item.toString()

    private fun filter(query: String) {
        shown = items.indices.filter { titleOf(items[it]).contains(query, ignoreCase = true) }
        adapter.clear()
        adapter.addAll(shown.map { titleOf(items[it]) })
    }

    override fun getListView(): ListView = list
}
