/*
 * Reads the stored favorites, appends the movie once, and writes the whole list back.
 */
package util

import android.content.Context
import model.MovieEntry
import settings.AppPreferences

object WatchList {
    /** Adds the movie to the favorites that Settings' bookmark row lists. */
    @JvmStatic
    fun add(context: Context, movie: MovieEntry) {
        val prefs = AppPreferences(context)
        val favorites = prefs.favorites() ?: ArrayList()
        // contains uses MovieEntry's data-class equality, so an entry equal in every field is
        // skipped.
        if (!favorites.contains(movie)) favorites.add(movie)
        prefs.saveFavorites(favorites)
    }
}
