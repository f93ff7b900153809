package info.belnolor.horror_movies.view.activities

import info.belnolor.horror_movies.R
import settings.AppSettings

internal class AppTitleUpdate(private val activity: FrontActivity) {
    fun run() {
        // Either the purchase flag or the subscription flag adds the " (PRO)" suffix.
        val title: String = if (AppSettings.isFullEdition || AppSettings.isSubscribed) {
            activity.resources.getString(R.string.app_name) + " (PRO)"
        } else activity.resources.getString(R.string.app_name)
        activity.binding.titleTV.setText(title)
        activity.populateCards()
    }
}
