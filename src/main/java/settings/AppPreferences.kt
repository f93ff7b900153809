/*
 * Reads and writes the app's stored settings through typed accessors. Scalar values go to the
 * private SharedPreferences file through the string, flag and int helpers, and each write is
 * applied asynchronously; lists go to the Paper book named prefs through list and putList. Cached
 * playlists sit in a separate book, PLAYLISTS, which only clearedKeys touches. Each instance opens
 * both stores afresh, so several instances over one context see the same data.
 */
package settings

import android.content.Context
import io.paperdb.Paper
import model.MovieEntry

/**
 * Stored settings: scalars in SharedPreferences, lists in a Paper book of their own (not the default
 * book, which FrontActivity wipes once).
 */
class AppPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    private val book = Paper.book("prefs")

    /**
     * Returns null, not an empty list, when the key was never written, so callers such as
     * WatchList must supply their own empty list.
     */
    private fun <T> list(key: String): ArrayList<T>? = book.read<ArrayList<T>>(key, null)
    private fun <T> putList(key: String, value: ArrayList<T>?) {
        // Writing null deletes the key, so a later read gives null again rather than a stored
        // empty value.
        if (value == null) book.delete(key) else book.write(key, value)
    }
    /**
     * The elvis covers a null coming back from getString, so this never returns null.
     */
    private fun string(key: String, default: String = "") = prefs.getString(key, default) ?: default
    private fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    private fun flag(key: String, default: Boolean = false) = prefs.getBoolean(key, default)
    private fun putFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * Defaults to free_edition when nothing was stored, so a fresh install reads as the free
     * edition.
     */
    fun loadEdition() = string("edition", "free_edition")
    fun saveEdition(edition: String) = putString("edition", edition)
    val subscriptionType get() = string("subscription", "none")
    fun saveSubscription(type: String) = putString("subscription", type)
    fun savePremium(premium: Boolean) = putFlag("premium", premium)
    var versionCode: Int
        get() = prefs.getInt("version_code", 0)
        set(value) = prefs.edit().putInt("version_code", value).apply()
    var storedText: String
        get() = string("stored_text")
        set(value) = putString("stored_text", value)
    fun loadStoredValue() = string("stored_value")
    /**
     * The default split matches the initial value of AppSettings.animation.
     */
    var animation: String
        get() = string("animation", "split")
        set(value) = putString("animation", value)
    var background: String
        get() = string("background")
        set(value) = putString("background", value)
    var darkTheme: Boolean
        get() = flag("dark_theme")
        set(value) = putFlag("dark_theme", value)
    var syntaxEnabled: Boolean
        get() = flag("syntax")
        set(value) = putFlag("syntax", value)
    var copyEnabled: Boolean
        get() = flag("copy")
        set(value) = putFlag("copy", value)
    var codeFontStyle: String
        get() = string("code_font_style", "Monospace")
        set(value) = putString("code_font_style", value)
    var readerType: String
        get() = string("reader_type")
        set(value) = putString("reader_type", value)
    /**
     * The only flag that defaults to true: intro stays on until setIntro(false) is stored.
     */
    fun introEnabled() = flag("intro", true)
    fun setIntro(on: Boolean) = putFlag("intro", on)
    fun gridColorsEnabled() = flag("grid_colors")
    fun setGridColors(on: Boolean) = putFlag("grid_colors", on)

    var priceList: ArrayList<String>?
        get() = list("price_list")
        set(value) = putList("price_list", value)
    var ownedSkus: ArrayList<String>?
        get() = list("owned_skus")
        set(value) = putList("owned_skus", value)
    var purchaseHistory: ArrayList<String>?
        get() = list("purchase_history")
        set(value) = putList("purchase_history", value)
    var notes: ArrayList<String>?
        get() = list("notes")
        set(value) = putList("notes", value)
    fun favorites(): ArrayList<MovieEntry>? = list("favorites")
    fun saveFavorites(favorites: ArrayList<MovieEntry>) = putList("favorites", favorites)
    var categories: ArrayList<String>?
        get() = list("categories")
        set(value) = putList("categories", value)
    var batchCategories: ArrayList<String>?
        get() = list("batch_categories")
        set(value) = putList("batch_categories", value)
    /**
     * n goes straight into the key, so batch(3) and batch3 both read batch_3.
     */
    fun batch(n: Int): ArrayList<MovieEntry>? = list("batch_$n")
    fun saveBatch(n: Int, entries: ArrayList<MovieEntry>) = putList("batch_$n", entries)
    val batch1 get() = batch(1)
    val batch2 get() = batch(2)
    val batch3 get() = batch(3)
    val batch4 get() = batch(4)
    val batch5 get() = batch(5)
    val batch6 get() = batch(6)
    val batch7 get() = batch(7)
    val batch8 get() = batch(8)
    val batch9 get() = batch(9)
    val batch10 get() = batch(10)

    /** The keys of the cached playlists; setting a list drops every cached playlist not in it. */
    var clearedKeys: ArrayList<String>
        get() = ArrayList(Paper.book(PLAYLISTS).allKeys)
        set(value) = Paper.book(PLAYLISTS).allKeys.filter { it !in value }.forEach { Paper.book(PLAYLISTS).delete(it) }

    /**
     * AppTest destroys a book with this same name before each test, so the two names must stay in
     * step.
     */
    companion object {
        /** The Paper book holding cached playlists, keyed by BaseActivity.cacheKey(url). */
        const val PLAYLISTS = "playlists"
    }
}
