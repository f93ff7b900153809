/*
 * Dispatches a tap on a front screen card according to the card's category. The fixed categories
 * open the upgrade, settings or animation screens. "YEARS" lists the card's items in a bottom menu
 * and passes the picked text to handleYearClick. "CATEGORY" downloads the category playlist,
 * stores its categories and batches in AppPreferences, and opens FrontChannelActivity in category
 * form. Any other category is treated as a playlist: the free or paid loader is chosen by isFree,
 * after the card is stored in AppSettings.card.
 */
package app.handlers

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.kongzue.dialogx.dialogs.BottomMenu
import dialogs.LoadingDialog
import info.belnolor.horror_movies.R
import info.belnolor.horror_movies.view.activities.AnimationsActivity
import info.belnolor.horror_movies.view.activities.FrontActivity
import info.belnolor.horror_movies.view.activities.FrontChannelActivity
import info.belnolor.horror_movies.view.activities.SettingsActivity
import info.belnolor.horror_movies.view.activities.UpgradeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.MovieEntry
import settings.AppPreferences
import settings.AppSettings
import java.util.Locale

/**
 * Tap on a FrontActivity card; the card's category picks the action. Cards with items list seasons,
 * cards without are playlists shown in the chooser.
 */
class FrontCardClickListener(
    private val card: BaseActivity.CardItem,
    private val view: BaseActivity.AnimationCard,
    private val activity: FrontActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Marks the tapped title in italics; populateCards sets it back to normal.
        view.textView.setTypeface(view.textView.typeface, Typeface.ITALIC)
        when (card.category) {
            "UPGRADE" -> activity.openActivity(UpgradeActivity::class.java, ArrayList())
            "SETTINGS" -> activity.openActivity(SettingsActivity::class.java, ArrayList())
            "ANIMATIONS" -> activity.openActivity(AnimationsActivity::class.java, ArrayList())
            "YEARS" -> BottomMenu.showStringList(card.items).setTitle(card.title)
                .setOnMenuItemClickListener { _, text, _ ->
                    activity.handleYearClick(card, text.toString(), true)
                    // Returning false lets the bottom menu close after the pick.
                    false
                }
            "CATEGORY" -> loadCategories()
            else -> if (card.items.isNotEmpty()) {
                // The category and the title become the two params. getPageTitle then shows the
                // title, read from index 1.
                activity.openActivity(FrontChannelActivity::class.java, arrayListOf(card.category, card.title))
            } else {
                // This is set before the coroutine starts, so the shared field names this card by
                // the time the chooser appears.
                AppSettings.card = card
                activity.lifecycleScope.launch {
                    if (activity.isFree) showFreePlaylistCard(activity, card) else showPlaylistCard(activity, card)
                }
            }
        }
    }

    /** Downloads the card's playlist, saves its categories and batches, and lists the categories. */
    private fun loadCategories() {
        val loading = LoadingDialog()
        loading.message = activity.getString(R.string.just_a_second_fetching_content)
        loading.show()
        activity.lifecycleScope.launch {
            // save is true, so the playlist is cached under its URL and its update date is
            // recorded before any categories are saved.
            val result = activity.fetchItems(card.url, true)
            loading.close()
            // saveCategories runs on the IO dispatcher because it writes every batch to storage.
            // The category screen opens only after all those writes have returned.
            result.onSuccess { entries ->
                withContext(Dispatchers.IO) { saveCategories(AppPreferences(activity), entries) }
                // These are the same "CATEGORY" and title params that CardClickListener passes
                // when it reopens this screen for a category.
                activity.openActivity(FrontChannelActivity::class.java, arrayListOf("CATEGORY", card.title))
            }.onFailure {
                BaseActivity.showDialog(activity, activity.getString(R.string.whoops), activity.errorText(it))
            }
        }
    }

    /**
     * Categories in first-seen order; the first ten also get a batch: "<category lower-cased> [n]"
     * names batch n, which holds that category's entries (read by FrontChannelActivity, mode 2).
     */
    private fun saveCategories(prefs: AppPreferences, entries: ArrayList<MovieEntry>) {
        // A LinkedHashSet drops null and repeated categories while keeping first-seen order. For
        // example, A, B, A, null, C gives [A, B, C]. The empty category that parsePlaylist assigns
        // to entries without group-title counts as a category of its own.
        val categories = entries.mapNotNullTo(LinkedHashSet()) { it.category }.toCollection(ArrayList())
        prefs.categories = categories
        val names = ArrayList<String>()
        // Batches are numbered from 1. For example, the categories [Zombie, Slasher] give the
        // names "zombie [1]" and "slasher [2]", and batches 1 and 2.
        categories.take(10).forEachIndexed { i, category ->
            names.add(category.lowercase(Locale.ROOT) + " [${i + 1}]")
            // Each of the at most ten categories makes one full pass over entries. Categories
            // after the tenth are stored in prefs.categories but get no batch or name.
            prefs.saveBatch(i + 1, entries.filterTo(ArrayList()) { it.category == category })
        }
        // The names are written after the batches, so every name already has its batch saved.
        prefs.batchCategories = names
    }
}
