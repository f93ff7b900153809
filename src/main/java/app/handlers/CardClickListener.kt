/*
 * Handles a card tap on the front channel screen. A "CATEGORY" card follows one of two paths
 * depending on AppSettings.categoryMode. A playlist card is assembled from url plus fileName. It
 * is read from the cache with fetchCards and downloaded with fetchItems only when the cache is
 * empty or unreadable, inside the activity's lifecycle scope. A successful result is placed in
 * AppSettings.videos for VideosActivity, and a failure becomes an error dialog built from
 * errorText.
 */
package app.handlers

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import dialogs.LoadingDialog
import info.belnolor.horror_movies.R
import info.belnolor.horror_movies.view.activities.FrontChannelActivity
import info.belnolor.horror_movies.view.activities.VideosActivity
import kotlinx.coroutines.launch
import settings.AppSettings

/**
 * Tap on a FrontChannelActivity card. Category names open the category's movies grouped by
 * category (mode 2); a category group opens its movies; a season card opens the season's playlist,
 * cached copy first.
 */
class CardClickListener(
    private val card: BaseActivity.AnimationCard,
    private val activity: FrontChannelActivity,
    private val item: BaseActivity.CardItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Marks the tapped title in italics; bindCard sets it back to normal.
        card.textView.setTypeface(card.textView.typeface, Typeface.ITALIC)
        if (item.category == "CATEGORY") {
            if (AppSettings.categoryMode == 2) {
                // filterTo keeps the original order. A category with no matching entries still
                // opens VideosActivity, with an empty list. The title is passed twice so that
                // index 1, which getPageTitle reads, holds it.
                AppSettings.videos = activity.movieEntries.filterTo(ArrayList()) { it.category == item.title }
                activity.openActivity(VideosActivity::class.java, arrayListOf(item.title, item.title))
            } else {
                AppSettings.selectedCategory = item.title
                // The mode is switched before the new screen starts. Category taps on the reopened
                // FrontChannelActivity then take the mode 2 branch above.
                AppSettings.categoryMode = 2
                activity.openActivity(FrontChannelActivity::class.java, arrayListOf("CATEGORY", item.title))
            }
            return
        }
        // The two parts are concatenated as they are, so url must end exactly where fileName
        // begins.
        val url = item.url + item.fileName
        val loading = LoadingDialog()
        loading.message = activity.getString(R.string.just_a_second_fetching_content)
        loading.show()
        activity.lifecycleScope.launch {
            // A cache miss comes back as a successful empty list, not a failure, because loadCards
            // defaults to an empty ArrayList.
            var result = activity.fetchCards(url)
            // Nothing cached: download the playlist and cache it.
            if (result.getOrNull().isNullOrEmpty()) result = activity.fetchItems(url, true)
            // The dialog closes before either outcome, so it never stays over the videos screen or
            // the error dialog.
            loading.close()
            result.onSuccess {
                AppSettings.videos = it
                // The card's category and title become the params, so the videos screen is titled
                // with the card title.
                activity.openActivity(VideosActivity::class.java, arrayListOf(item.category, item.title))
            }.onFailure {
                BaseActivity.showDialog(activity, activity.getString(R.string.whoops), activity.errorText(it))
            }
        }
    }
}
