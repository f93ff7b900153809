/*
 * Provides the base every screen builds on: Cyanea theming, background and transition helpers,
 * navigation with a string parameter list, dialogs, billing hooks, and the playlist pipeline.
 * fetchItems downloads and parses a playlist and can cache it through saveCards in Paper storage.
 * fetchCards and loadCards read that cache back under the same cacheKey. Both fetchers write
 * AppSettings fields, so whichever playlist was fetched or found in the cache last becomes the
 * shared channel. getCardSource builds the fixed front screen cards that FrontCardClickListener
 * dispatches on by category.
 */
package base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.jaredrummler.cyanea.Cyanea
import com.kingja.supershapeview.view.SuperShapeLinearLayout
import info.belnolor.horror_movies.R
import info.belnolor.horror_movies.view.activities.FrontActivity
import info.belnolor.horror_movies.view.activities.MessageActivity
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.MovieEntry
import settings.AppPreferences
import settings.AppSettings
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** What every screen shares: theme, background, navigation, messages, playlists and billing. */
open class BaseActivity : AppCompatActivity() {

    /** One card slot of a paged screen: its layout, title, image and extra view. */
    class AnimationCard(
        @JvmField val card: SuperShapeLinearLayout,
        @JvmField val textView: TextView,
        @JvmField val imageView: ImageView,
        @JvmField val view: View
    )

    /** One card: category is its key, url the base of its playlists, name a year prefix, items its years or seasons. */
    data class CardItem @JvmOverloads constructor(
        @JvmField val position: Int,
        @JvmField val title: String,
        @JvmField val imageRes: Int,
        @JvmField val category: String,
        @JvmField val name: String,
        @JvmField val titleRes: Int,
        @JvmField val items: ArrayList<String>,
        @JvmField val details: HashMap<String, String>,
        @JvmField val url: String,
        @JvmField val fileName: String,
        @JvmField val type: Int = 0
    )

    /**
     * These are read from boolean resources on each access, so the free and paid variants differ
     * in resources rather than code. FrontCardClickListener uses isFree to pick its playlist
     * loader.
     */
    val isFree: Boolean get() = resources.getBoolean(R.bool.is_free)
    val isVideoApp: Boolean get() = resources.getBoolean(R.bool.is_video_app)

    fun applyTheme() = setTheme(R.style.AppTheme)

    /** Tints the status bar with the custom theme's background colour when one is set. */
    fun updateTheme() {
        /**
         * Without a custom theme, the status bar keeps the colour from the window theme.
         */
        if (cyanea().hasCustomTheme()) window.statusBarColor = cyanea().backgroundColor()
    }

    fun cyanea(): Cyanea = Cyanea.instance(this)

    /** Paints the named background drawable, or the default colour for an empty or unknown name. */
    fun applyBackground(view: View, name: String?) {
        // A null or empty name skips the lookup. getIdentifier returns 0 for an unknown name, and
        // both cases fall through to the bgColor branch.
        val id = if (name.isNullOrEmpty()) 0 else resources.getIdentifier(name, "drawable", packageName)
        if (id != 0) view.setBackgroundResource(id)
        else view.setBackgroundColor(ContextCompat.getColor(this, R.color.bgColor))
    }

    fun openActivity(cls: Class<*>, params: ArrayList<String>) {
        // Params always travel under PARAMS, so getReceivedParams on the new screen finds them.
        // Index 1 is read as the page title.
        startActivity(Intent(this, cls).putStringArrayListExtra(PARAMS, params))
        // The transition is applied right after startActivity, so it affects the screen just
        // started.
        applyAnimation(AppSettings.animation)
    }

    /**
     * With fewer than two params, or none at all, the app name is used.
     */
    fun getPageTitle(): String = getReceivedParams(intent).getOrNull(1) ?: getString(R.string.app_name)

    fun getIconForName(name: String): Int = R.drawable.app_icon2

    fun showStatusDialog(
        type: String, action: String?, title: String, message: String, ok: String, cancel: String,
        animation: String, image: Int
    ) {
        // All dialog content travels as intent extras for MessageActivity. action may be null, and
        // the cancel text is sent even when empty.
        startActivity(
            Intent(this, MessageActivity::class.java).putExtra("_MESSAGE_TYPE", type).putExtra("_ACTION", action)
                .putExtra("_TITLE", title).putExtra("_MESSAGE", message).putExtra("_BUTTON_TEXT", ok)
                .putExtra("_BUTTON_TEXT2", cancel).putExtra("_IMAGE", image)
        )
        applyAnimation(animation)
    }

    /** Plays the enter/exit pair of one of the 15 animations of AnimationsActivity. */
    fun applyAnimation(key: String?) {
        // Resource names are built from the key. For example, the key "x" looks up x_enter and
        // x_exit. A null key becomes "null_enter" and "null_exit".
        val enter = resources.getIdentifier("${key}_enter", "anim", packageName)
        val exit = resources.getIdentifier("${key}_exit", "anim", packageName)
        // Both halves must be found. If either is missing, the default transition stays.
        if (enter != 0 && exit != 0) overridePendingTransition(enter, exit)
    }

    /** Restarts the app at the front screen. */
    fun handleIntent(intent: Intent?) {
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the front
        // screen becomes the only one left. finish then ends this instance as well.
        startActivity(Intent(this, FrontActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    fun onMessageAction() = applyAnimation(AppSettings.animation)

    /** Restores purchases through the billing connector; says so when none is found. */
    fun activateManually() {
        // Only a return value of 0 from restore shows the no-purchases dialog.
        if (createIapConnector("full_edition").restore() == 0) {
            showDialog(this, getString(R.string.activate_manually), getString(R.string.no_purchases_found))
        }
    }

    /** Paying users see no ad: the back-press slot is only recorded. */
    fun showAd(kind: Int) = info.belnolor.horror_movies.App.logEvent("ad_skipped", javaClass.simpleName, kind.toString())

    fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun createIapConnector(sku: String): k8.s_2 = k8.s_2(this, listOf(sku))

    /**
     * FileNotFoundException is tested first because it is a subclass of IOException. In the other
     * order, a missing playlist would be reported as no connection. Any other error shows its
     * message, or its class name when the message is null.
     */
    fun errorText(t: Throwable): String = when (t) {
        is FileNotFoundException -> getString(R.string.error_not_found)
        is IOException -> getString(R.string.error_no_connection)
        else -> t.message ?: t.javaClass.simpleName
    }

    /** Downloads and parses a playlist; with save, caches it under url and records today's date in "updates". */
    suspend fun fetchItems(url: String, save: Boolean): Result<ArrayList<MovieEntry>> = withContext(Dispatchers.IO) {
        // runCatching turns any exception, such as a malformed URL or a failed download, into a
        // failed Result instead of throwing to the caller.
        runCatching {
            val connection = URL(url).openConnection() as HttpURLConnection
            // Each limit is ten seconds, one for connecting and one for each read. A stalled
            // server ends in a SocketTimeoutException, which is an IOException, so errorText shows
            // the no-connection text.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            val items = try {
                // An HTTP error such as 404 surfaces as a FileNotFoundException from inputStream,
                // which errorText reports as not found. The whole body is read into memory before
                // parsing.
                parsePlaylist(connection.inputStream.bufferedReader().readText())
            } finally {
                // The finally block disconnects after both a parsed result and an exception.
                connection.disconnect()
            }
            if (save) {
                saveCards(url, items, true)
                // The stored map is read with an empty default, so the first save starts a new
                // map. Each URL keeps only its latest date.
                val updates = Paper.book().read("updates", HashMap<String, String>())!!
                // The yyyy-MM-dd pattern makes the date strings sort in calendar order.
                updates[url] = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                Paper.book().write("updates", updates)
            }
            // This is set whether or not save is true, so every successful download replaces the
            // shared cached list.
            AppSettings.cachedItems = items
            // The playlist last shown is the channel whose latest videos the Videos toolbar fetches.
            AppSettings.channel = url
            items
        }
    }

    /** The cached entries of a playlist, empty when none is cached. */
    suspend fun fetchCards(url: String): Result<ArrayList<MovieEntry>> = withContext(Dispatchers.IO) {
        // The channel changes only when the cache holds entries. A failure of the read itself
        // becomes a failed Result.
        runCatching { loadCards(url).also { if (it.isNotEmpty()) AppSettings.channel = url } }
    }

    /** Cards of the front screen, at most eight. */
    fun getCardSource(): ArrayList<CardItem> {
        // Every playlist URL below starts with this resource string.
        val base = getString(R.string.playlist_base_url)
        // This local helper makes url, items and name optional. Every card it builds gets an empty
        // details map and an empty fileName.
        fun card(position: Int, titleRes: Int, image: Int, category: String, url: String = "", items: List<String> = listOf(), name: String = "") =
            CardItem(position, getString(titleRes), image, category, name, titleRes, ArrayList(items), HashMap(), url, "")
        // Positions run from 0 to 6 in list order. FrontCardClickListener treats a lower-case
        // category by its items. "classics" has none, so it is shown as a playlist, while
        // "seasons" has items and opens FrontChannelActivity.
        return arrayListOf(
            card(0, R.string.card_front_playlists, R.drawable.tv_play_118, "classics", base + "playlists/classics.txt"),
            card(1, R.string.card_front_years, R.drawable.update_128, "YEARS", base + "years/", listOf("2022", "2023", "2024", "2025"), "horror"),
            card(2, R.string.card_front_seasons, R.drawable.flip_page, "seasons", base + "seasons/", listOf("2022", "2023/2024", "2024-2025")),
            card(3, R.string.card_front_categories, R.drawable.bookmark_folder, "CATEGORY", base + "categories.txt"),
            card(4, R.string.card_front_settings, R.drawable.edit2_48, "SETTINGS"),
            card(5, R.string.card_front_animations, R.drawable.spin_128, "ANIMATIONS"),
            card(6, R.string.card_front_upgrade, R.drawable.unlock_keys_72, "UPGRADE")
        )
    }

    companion object {
        const val PARAMS = "_PARAMS"

        @JvmStatic
        fun getReceivedParams(intent: Intent): ArrayList<String> = intent.getStringArrayListExtra(PARAMS) ?: ArrayList()

        @JvmStatic
        fun showDialog(context: Context, title: String, message: String) {
            // The OK button only dismisses the dialog, and nothing else runs when it is tapped.
            AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(context.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }.show()
        }

        /** Caches a list of entries under key (a URL or a name); fetchCards(key) reads it back. */
        @JvmStatic
        fun saveCards(key: String, items: ArrayList<MovieEntry>, save: Boolean) {
            // With save false nothing is written. Items are stored in the PLAYLISTS book under the
            // cleaned key, which loadCards rebuilds with the same cacheKey.
            if (save) Paper.book(AppPreferences.PLAYLISTS).write(cacheKey(key), items)
        }

        /** The entries cached under key, empty when none. */
        @JvmStatic
        fun loadCards(key: String): ArrayList<MovieEntry> = Paper.book(AppPreferences.PLAYLISTS).read(cacheKey(key), ArrayList<MovieEntry>())!!

        /** Paper keys are file names: every character but letters, digits, '.' and '_' becomes '_'. */
        fun cacheKey(url: String) = url.replace(Regex("[^A-Za-z0-9._]"), "_")

        /** Parses "#EXTINF:-1 group-title="<category>",<name>" lines, each followed by its link line. */
        fun parsePlaylist(text: String): ArrayList<MovieEntry> {
            // Example: the line #EXTINF:-1 group-title="Zombie",Night followed by a link line
            // gives one entry named Night, in category Zombie, with that link.
            val items = ArrayList<MovieEntry>()
            var pending: MovieEntry? = null
            for (raw in text.lines()) {
                val line = raw.trim()
                // Each #EXTINF line replaces any pending entry, so a header with no link line
                // after it is dropped.
                if (line.startsWith("#EXTINF")) {
                    // The name is everything after the last comma. A title containing a comma,
                    // such as "Hello, World", is kept only as "World".
                    val name = line.substringAfterLast(',').trim()
                    // Without a group-title attribute the category is the empty string, not null.
                    val category = Regex("group-title=\"([^\"]*)\"").find(line)?.groupValues?.get(1) ?: ""
                    // The link is filled in later through copy, when the following link line
                    // arrives.
                    pending = MovieEntry(name, null, name, category)
                } else if (line.isNotEmpty() && !line.startsWith("#") && pending != null) {
                    items.add(pending.copy(link = line))
                    // Clearing pending means a second link line under the same header is ignored.
                    pending = null
                }
            }
            return items
        }
    }
}
