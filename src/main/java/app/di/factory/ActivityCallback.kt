/*
 * Routes four callback interfaces (activity result, task success, task completion and a plain
 * one-argument function) into one invoke method whose branch is fixed by index. Index 0 starts an
 * in-app update flow, 1 launches an intent with the current cast asset attached, 2 reacts to an
 * application status, and every other index finishes a downloaded update. Each branch casts the
 * argument to the type it expects, so pairing an index with the wrong callback source throws
 * ClassCastException.
 */
package app.di.factory

import android.content.Intent
import android.os.Parcelable

import androidx.activity.result.ActivityResultCallback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import androidx.lifecycle.viewModelScope

import app.activation.showTemporaryStateJob
import app.activation.updateApplicationStatusJob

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
) : Lambda<Unit>(1), Function1<Any?, Unit>, ActivityResultCallback<Any?>, OnSuccessListener<Any?>, OnCompleteListener<Any?> {

    override fun onActivityResult(result: Any?) = invoke(result)

    override fun onSuccess(result: Any?) = invoke(result)

    /**
     * Passes the Task object itself into invoke, not the Task's result.
     */
    override fun onComplete(task: Task<Any?>) = invoke(task)
    
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val appUpdateInfo = p1 as AppUpdateInfo
                val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                val outerActivity = activity
                
                // IMMEDIATE is checked first, so when an available update allows both types the
                // immediate flow is started; when no update is available neither branch runs.
                if (isUpdateAvailable && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    outerActivity.startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                } else if (isUpdateAvailable && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    outerActivity.startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
                }
            }
            1 -> {
                val intent = p1 as Intent
                val outerActivity = activity
                val currentMedia = outerActivity.viewModel.currentMedia
                
                // The asset is attached only when both the current media and its asset are
                // non-null, and the intent is started either way; the cast to Parcelable throws if
                // the asset is not one.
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
                
                // Branches on the enum's position, not its name: ordinal 5 sets the app state to
                // ACTIVE, and any other status restarts the temporary-state job and refreshes the
                // status.
                when (status.ordinal) {
                    5 -> {
                        // update retries its transform until its compare-and-set succeeds, so a
                        // concurrent write to appState does not overwrite this change.
                        viewModel.appState.update {
                            it.copy(applicationStatus = ApplicationStatus.ACTIVE)
                        }
                    }
                    else -> {
                        // Cancelling the previous pendingJob before replacing it keeps at most one
                        // temporary-state job running; the status refresh launched next is not
                        // stored, so pendingJob cannot cancel it.
                        viewModel.pendingJob?.cancel(null)
                        viewModel.pendingJob = viewModel.viewModelScope.launch { viewModel.showTemporaryStateJob() }
                        viewModel.viewModelScope.launch { viewModel.updateApplicationStatusJob() }
                    }
                }
            }
            else -> {
                val appUpdateInfo = p1 as AppUpdateInfo
                
                // completeUpdate runs only after the download has finished; every other install
                // state is ignored.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.appUpdateManager.completeUpdate()
                }
            }
        }
    }
}
