/*
 * Downloads a channel's playlist with fetchItems, caching it under its URL, and reports the
 * outcome in a dialog. A non-empty list is also saved under AppSettings.latestKey. Its dialog then
 * offers Yes, handled by ActivityDialogListener with kind 3, and No, handled by
 * DismissChoiceListener with kind 4. An empty list and a failure each get an informational dialog
 * instead. Every branch closes the loading dialog through LoadingDialog's static dismiss, so the
 * caller shows that dialog before this runs.
 */
package app.handlers

import androidx.appcompat.app.AlertDialog
import base.BaseActivity
import settings.AppSettings
import dialogs.LoadingDialog
import info.belnolor.horror_movies.R
import info.belnolor.horror_movies.view.activities.VideosActivity
import kotlin.jvm.internal.Ref

/**
 * Only url.element as it is at call time is used.
 */
internal suspend fun loadLatestVideos(activity: VideosActivity, url: Ref.ObjectRef<String>) {
    // save is true, so even an empty result overwrites the cache under the channel URL and updates
    // its date. Only the latestKey copy is skipped when the list is empty.
    activity.fetchItems(url.element, true)
        .onSuccess { items ->
            LoadingDialog.dismiss()
            // Only a non-empty result is saved under AppSettings.latestKey. An empty one leaves
            // the stored items unchanged and shows a "none at the moment" dialog.
            if (items.isNotEmpty()) {
                // After this call the same list is cached under two keys: the channel URL, written
                // by fetchItems, and latestKey, written here.
                BaseActivity.saveCards(AppSettings.latestKey, items, true)
                val msg = activity.getString(R.string.fetched_latest)
                AlertDialog.Builder(activity)
                    .setTitle(activity.resources.getString(R.string.success))
                    .setMessage(msg)
                    .setPositiveButton(
                        activity.resources.getString(R.string.yes),
                        ActivityDialogListener(activity, 3)
                    ).setNegativeButton(
                        activity.resources.getString(R.string.no),
                        DismissChoiceListener(4)
                    ).show()
            } else {
                // The title and message both come from resources.
                BaseActivity.showDialog(
                    activity,
                    activity.getString(R.string.none_at_moment),
                    activity.getString(R.string.none_at_the_moment_msg)
                )
            }
        }
        .onFailure {
            // Both branches dismiss the loading dialog before showing their own dialog.
            LoadingDialog.dismiss()
            BaseActivity.showDialog(activity, "Whoops!", activity.errorText(it))
        }
}
