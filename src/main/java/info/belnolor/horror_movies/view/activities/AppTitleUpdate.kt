package info.belnolor.horror_movies.view.activities

import info.belnolor.horror_movies.R
import settings.AppSettings

internal class AppTitleUpdate(private val activity: FrontActivity) {
    fun invokeSuspend() {
        // Either the purchase flag or the enabled flag adds the " (PRO)" suffix.
        val demoVersion: String = if (AppSettings.isFullEdition || AppSettings.isSubscribed) {
            activity.resources.getString(R.string.app_name) + " (PRO)"
        } else activity.resources.getString(R.string.app_name)
        activity.binding.titleTV.setText(demoVersion)
        activity.populateCards()
    }
}
