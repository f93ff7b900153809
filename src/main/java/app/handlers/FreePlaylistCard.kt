/*
 * Opens a free-edition playlist card in the chooser, trying the cache first. A non-empty cached
 * list is shown at once. An empty list or a failed cache read brings up the styled loading dialog
 * and launches loadCardsAndShow. That function downloads with fetchItems and then shows either the
 * chooser or an error dialog. The helpers here are private to this file.
 */
package app.handlers

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import base.BaseActivity.CardItem
import settings.AppSettings
import dialogs.LoadingDialog
import info.belnolor.horror_movies.R
import info.belnolor.horror_movies.view.activities.FrontActivity
import kotlinx.coroutines.launch

/**
 * Shows the chooser at once when fetchCards returns a non-empty list. When the list is empty or
 * fetchCards fails, it shows a loading dialog and fetches through fetchItems instead.
 */
internal suspend fun showFreePlaylistCard(activity: FrontActivity, card: CardItem) {
    // An empty list means nothing is cached. A failure here comes from reading the cache itself.
    val cards = activity.fetchCards(card.url)
    cards.getOrNull()?.let { items ->
        if (items.isNotEmpty()) {
            activity.showChooser(card, items)
            // Only URLs listed in AppSettings.outdatedUrls get a second background fetchItems
            // call. Its result is ignored here.
            if (AppSettings.outdatedUrls.contains(card.url)) {
                // This download runs in the lifecycle scope, so it ends with the activity. The
                // chooser that is already open keeps showing the cached list. The download's
                // effect is the cache write plus the AppSettings fields that fetchItems sets.
                activity.lifecycleScope.launch { activity.fetchItems(card.url, true) }
            }
        } else {
            showLoadingDialog(activity)
            activity.lifecycleScope.launch { loadCardsAndShow(activity, card) }
        }
    }
    cards.onFailure {
        showLoadingDialog(activity)
        activity.lifecycleScope.launch { loadCardsAndShow(activity, card) }
        LoadingDialog.dismiss()
    }
}

private fun showLoadingDialog(activity: FrontActivity) {
    LoadingDialog().apply {
        // Each property change is followed by update(), and show() comes last, so the dialog opens
        // with the background colour and message already applied.
        backgroundColor = ContextCompat.getColor(activity, R.color.bgColor)
        update()
        message = activity.getString(R.string.just_a_second_fetching_content)
        update()
        show()
    }
}

/**
 * The loading dialog is dismissed before either outcome, so it closes on success and on failure
 * alike.
 */
private suspend fun loadCardsAndShow(activity: FrontActivity, card: CardItem) {
    // save is true, so a successful download is cached, and the next tap on this card finds it
    // through fetchCards.
    val cards = activity.fetchItems(card.url, true)
    LoadingDialog.dismiss()
    // onSuccess and exceptionOrNull cover opposite outcomes, so exactly one of the chooser or the
    // error dialog appears.
    cards.onSuccess { activity.showChooser(card, it) }
    // A failure becomes a dialog whose message comes from errorText.
    cards.exceptionOrNull()?.let {
        BaseActivity.showDialog(
            context = activity,
            title = activity.getString(R.string.whoops),
            message = activity.errorText(it)
        )
    }
}
