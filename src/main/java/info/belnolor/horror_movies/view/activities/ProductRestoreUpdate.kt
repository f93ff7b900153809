package info.belnolor.horror_movies.view.activities

import info.belnolor.horror_movies.R
import settings.AppSettings

internal class ProductRestoreUpdate(private val activity: FrontActivity) {
    fun run() {
        // Only the purchase flag counts here; isSubscribed alone leaves the plain name.
        val title: String = if (AppSettings.isFullEdition) {
            activity.resources.getString(R.string.app_name) + " (PRO)"
        } else activity.resources.getString(R.string.app_name)
        activity.binding.titleTV.setText(title)

        activity.apply {
            try {
                // Drop the upgrade card once the product is restored.
                val upgradeCard = getCardSource().firstOrNull { it.category == "UPGRADE" }
                // With no UPGRADE card upgradeCard is null, so nothing is removed.
                if (AppSettings.cards.contains(upgradeCard)) AppSettings.cards.remove(upgradeCard)
                cards = AppSettings.cards
                populateCards()
            } catch (e: Exception) {

            }
        }
    }
}
