package app.di.factory

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import app.activation.CheckForceUpdate
import app.status.ApplicationState
import app.ui.common.UiUtils
import app.voucher.VoucherStateSetter
import mobile.app.Mobile1001Activity

class StartupRoutingAction(
    private val navigator: NavHostController,
    private val activity: Mobile1001Activity,
    private val onStatusRouted: MultiTargetEventAdapter,
    private val isReadyFlow: State<Boolean>,
    private val statusFlow: State<ApplicationState>
)
{

    /**
     * Does nothing unless isReadyFlow is true; while not ready, neither routing nor the
     * force-update check runs.
     */
    suspend operator fun invoke() {
        if (isReadyFlow.value) {
            UiUtils.getAnalyticsTracker().track(VoucherStateSetter(statusFlow, 17))
            // Branches follow the declaration order of ApplicationStatus
            when (statusFlow.value.status.ordinal) {
                0 -> {
                    val currentRoute = navigator.currentBackStackEntry?.destination?.route
                    // Skips the navigation when splash is already on top, so splash is never
                    // stacked on itself, and when the back queue holds 2 entries or fewer.
                    if (currentRoute != "splash" && navigator.backQueue.size > 2) {
                        navigator.navigate("splash", RouteOptions.splash)
                    }
                }

                1 -> {
                    navigator.o()
                    navigator.navigate("main")
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU);
                    // older versions are never asked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            activity.notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                }
                // The status name fills the query parameter; a status named X yields
                // "init-error?status=X".
                2, 3, 4, 5, 6, 7 ->
                    navigator.navigate(
                        "init-error?status={applicationStatus}".replace(
                            "{applicationStatus}",
                            statusFlow.value.status.name
                        ),
                        RouteOptions.initError
                    )

                else -> {}
            }
            // Runs after routing for every status, including ordinals that match no branch.
            onStatusRouted.invoke(CheckForceUpdate(activity.appInfo))
        }
    }
}
