/*
 * Ignores the tapped position and passes the feature's title, description and icon to
 * showStatusDialog. The dialog gets an OK button, an empty second label and the current
 * AppSettings.animation.
 */
package info.belnolor.horror_movies.view.activities

import info.belnolor.horror_movies.R
import settings.AppSettings

/** A tapped feature row shows the feature's description in MessageActivity. */
class UpgradeItemClickHandler(private val activity: UpgradeActivity) : (UpgradeActivity.Feature, Int) -> Unit {
    override fun invoke(feature: UpgradeActivity.Feature, position: Int) {
        activity.showStatusDialog(
            "SUCCESS", "BACK", feature.title, feature.description,
            activity.getString(R.string.ok), "", AppSettings.animation, feature.icon
        )
    }
}
