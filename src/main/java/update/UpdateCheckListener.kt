/*
 * Receives the result of an update-info task and starts the update flow only when both checks
 * pass.
 */
package update

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/** Starts the update flow of the manager's mode when an update is available. */
class UpdateCheckListener(private val manager: InAppUpdateManager) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        // An available update whose mode is not allowed, such as IMMEDIATE when only FLEXIBLE is
        // allowed, starts nothing.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(manager.updateMode)) {
            manager.appUpdateManager.startUpdateFlowForResult(info, manager.updateMode, manager.activity, InAppUpdateManager.REQUEST_CODE)
        }
    }
}
