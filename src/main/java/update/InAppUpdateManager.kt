/*
 * Creates one AppUpdateManager per activity and exposes what an update check needs: the manager,
 * the activity, the mode, and a fresh info task on each read, which UpdateCheckListener consumes.
 */
package update

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType

/** Wraps Play's in-app update: the check and the update flow of the chosen mode. */
class InAppUpdateManager(val activity: Activity) {
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    /** An AppUpdateType: FLEXIBLE or IMMEDIATE. */
    var updateMode = AppUpdateType.IMMEDIATE

    val appUpdateInfoTask: Task<AppUpdateInfo> get() = appUpdateManager.appUpdateInfo

    companion object {
        /**
         * Passed to startUpdateFlowForResult, so the update result reaches the activity's
         * onActivityResult with this code.
         */
        const val REQUEST_CODE = 5
        var instance: InAppUpdateManager? = null
    }
}
