package info.belnolor.horror_movies.view.activities

import info.belnolor.horror_movies.R
import settings.AppSettings

internal class ProductRestoreUpdate(private val activity: FrontActivity) {
    fun invokeSuspend() {
        // Only the purchase flag counts here; proEnabled alone leaves the plain name.
        val demoVersion: String = if (AppSettings.isFullEdition) {
            activity.resources.getString(R.string.app_name) + " (PRO)"
        } else activity.resources.getString(R.string.app_name)
        activity.binding.titleTV.setText(demoVersion)

        activity.apply {
            try {
                // Drop the upgrade card once the product is restored.
                val v = getCardSource().firstOrNull { it.category == "UPGRADE" }
                // With no UPGRADE card v is null, so nothing is removed.
                if (AppSettings.cards.contains(v)) AppSettings.cards.remove(v)
                cards = AppSettings.cards
                populateCards()
            } catch (e: Exception) {

            }
        }
    }
}
