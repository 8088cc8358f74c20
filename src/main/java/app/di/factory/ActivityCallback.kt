package app.di.factory

import android.content.Intent
import android.os.Parcelable

import androidx.lifecycle.viewModelScope

import app.activation.ShowTemporaryStateJob
import app.activation.UpdateApplicationStatusJob

import app1001.common.domain.model.cms.ApplicationStatus

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import mobile.app.Mobile1001Activity

class ActivityCallback(
    val activity: Mobile1001Activity,
    val index: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val appUpdateInfo = p1 as AppUpdateInfo
                val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                val outerActivity = activity
                
                // IMMEDIATE is preferred, and FLEXIBLE is tried only when IMMEDIATE is not
                // allowed. Nothing starts if no update is available or neither type is allowed.
                if (isUpdateAvailable && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    Mobile1001Activity.startUpdateFlow(outerActivity, appUpdateInfo, AppUpdateType.IMMEDIATE)
                } else if (isUpdateAvailable && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    Mobile1001Activity.startUpdateFlow(outerActivity, appUpdateInfo, AppUpdateType.FLEXIBLE)
                }
            }
            1 -> {
                val intent = p1 as Intent
                val outerActivity = activity
                val currentMedia = outerActivity.viewModel.currentMedia
                
                // The asset extra is added only when both the current media and its asset exist,
                // but the activity starts either way. A non-Parcelable asset makes the cast throw.
                if (currentMedia != null) {
                    val media = currentMedia.asset
                    if (media != null) {
                        intent.putExtra("KEY_ARG_CAST_EXPANDED_ASSET", media as Parcelable)
                    }
                }
                outerActivity.startActivity(intent)
            }
            2 -> {
                val status = p1 as ApplicationStatus
                val outerActivity = activity
                val viewModel = outerActivity.viewModel
                
                // Branching on ordinal means reordering the ApplicationStatus constants changes
                // which status takes this path.
                when (status.ordinal) {
                    5 -> {
                        viewModel.appState.update {
                            it.copy(applicationStatus = ApplicationStatus.ACTIVE)
                        }
                    }
                    else -> {
                        // The previous temporary-state job is cancelled before its replacement is
                        // stored, so at most one stays tracked. The status update job is not kept
                        // and is never cancelled here.
                        viewModel.pendingJob?.cancel(null)
                        viewModel.pendingJob = viewModel.viewModelScope.launch(
                            block = ShowTemporaryStateJob(viewModel, null)
                        )
                        viewModel.viewModelScope.launch(
                            block = UpdateApplicationStatusJob(viewModel, null)
                        )
                    }
                }
            }
            else -> {
                // Reached for index 3 and for any other unmatched index, including negative ones.
                val appUpdateInfo = p1 as AppUpdateInfo
                
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.appUpdateManager.completeUpdate()
                }
            }
        }
    }
}
