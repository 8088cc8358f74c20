/*
 * Finishes an in-app update's installation once an install-state change reports the download
 * complete.
 */
package app.di.factory

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

import mobile.app.Mobile1001Activity

class InstallStateListener(
    val activity: Mobile1001Activity
) : InstallStateUpdatedListener {
    
    override fun onStateUpdate(state: InstallState) {
        // Same check as the final branch of ActivityCallback; every other status is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.appUpdateManager.completeUpdate()
        }
    }
}
