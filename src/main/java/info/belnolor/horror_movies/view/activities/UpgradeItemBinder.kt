/*
 * Binds one UpgradeActivity.Feature to a row by setting its title, its description, and its icon,
 * which must be a drawable resource id.
 */
package info.belnolor.horror_movies.view.activities

import databinding.UpgradeModelBinding

/** Fills one row of the upgrade feature list. */
class UpgradeItemBinder(activity: UpgradeActivity) : (UpgradeModelBinding, UpgradeActivity.Feature) -> Unit {
    override fun invoke(binding: UpgradeModelBinding, feature: UpgradeActivity.Feature) {
        binding.title.text = feature.title
        binding.description.text = feature.description
        binding.icon.setImageResource(feature.icon)
    }
}
