package info.belnolor.horror_movies.view.activities

import info.belnolor.horror_movies.R
import wb.AppSettings

internal class AppTitleUpdate(private val activity: FrontActivity) {
    fun invokeSuspend() {
        // Either the purchase flag or the enabled flag adds the " (PRO)" suffix.
        val demoVersion: String = if (AppSettings.proPurchased || AppSettings.proEnabled) {
            activity.resources.getString(R.string.app_name) + " (PRO)"
        } else activity.resources.getString(R.string.app_name)
        activity.binding.titleText.setText(demoVersion)
        activity.setupCards()
    }
}
