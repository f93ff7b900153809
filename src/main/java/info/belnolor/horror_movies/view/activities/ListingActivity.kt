/*
 * Lists either a snapshot of AppSettings.selectedMovies or, when the first intent param is "NOTE",
 * the notes stored in AppPreferences. Tapping a movie asks whether to open its category through
 * ListingItemClickListener. Tapping a note opens the edit dialog, whose Save writes the whole
 * notes list back and, in note mode, rebuilds the rows.
 */
package info.belnolor.horror_movies.view.activities

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import app.handlers.DismissDialogListener
import app.handlers.ListingItemClickListener
import app.handlers.ToolbarActionClickListener
import base.BaseActivity
import info.belnolor.horror_movies.R
import model.MovieEntry
import settings.AppPreferences
import settings.AppSettings

/**
 * Lists AppSettings.selectedMovies by name; in "NOTE" mode it lists the saved notes instead.
 * mode is the first received param ("ONE", "NOTE", "FAQ", "BOOKMARK", ...).
 */
class ListingActivity : BaseActivity() {

    @JvmField var mode: String = ""
    /** Whether the items come from more than one category. */
    @JvmField var groupedSearch: Boolean = false
    @JvmField var items: ArrayList<MovieEntry> = ArrayList()

    private lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listing)
        // With no params, mode is "", which takes the movie branch everywhere.
        mode = BaseActivity.getReceivedParams(intent).firstOrNull() ?: ""
        // Copied, so the rows and the click positions stay on this snapshot even if
        // AppSettings.selectedMovies changes later.
        items = ArrayList(AppSettings.selectedMovies)
        // Null categories count as one value. For example, categories A, A, B give two distinct
        // values and true, while an empty list gives false.
        groupedSearch = items.map { it.category }.distinct().size > 1
        findViewById<View>(R.id.toolbarAction).setOnClickListener(ToolbarActionClickListener(this, 2))
        listView = findViewById(R.id.listView)
        listView.setOnItemClickListener { _, _, position, _ ->
            if (mode == "NOTE") notes()[position].let { openNote(it, it) } else showItemDialog(items[position])
        }
        showRows()
    }

    /**
     * Reads storage afresh on each call; with nothing stored it returns an empty list, so callers
     * never see null.
     */
    private fun notes(): ArrayList<String> = AppPreferences(this).notes ?: ArrayList()

    private fun showRows() {
        val rows = if (mode == "NOTE") notes() else items.map { it.name ?: "" }
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
    }

    /** Asks whether to open the videos of entry's category. */
    fun showItemDialog(entry: MovieEntry) {
        AlertDialog.Builder(this)
            .setTitle(entry.name)
            .setMessage("Open ${entry.name}?")
            .setPositiveButton(getString(R.string.yes), ListingItemClickListener(this, 1, entry))
            .setNegativeButton(getString(R.string.no), DismissDialogListener(1))
            .show()
    }

    /** Edits [text] in a dialog; Save replaces [note] in the stored notes, or adds a new one when null. */
    fun openNote(note: String?, text: String) {
        val field = EditText(this)
        field.setText(text)
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.take_notes))
            .setView(field)
            .setPositiveButton("Save") { _, _ ->
                val notes = notes()
                // indexOf finds the first equal string, so with duplicate notes only the first one
                // is replaced. A note that is no longer stored gives -1, and the text is added as
                // a new note.
                val index = notes.indexOf(note)
                if (index >= 0) notes[index] = field.text.toString() else notes.add(field.text.toString())
                AppPreferences(this).notes = notes
                // Outside note mode the rows are movies, so there is nothing to redraw.
                if (mode == "NOTE") showRows()
            }
            .setNegativeButton(getString(R.string.close), DismissDialogListener(1))
            .show()
    }

    override fun onResume() {
        super.onResume()
        applyBackground(findViewById(R.id.bg), AppSettings.background)
        updateTheme()
    }
}
