/*
 * Routes navigation once at startup from the application status, but only when the ready state is
 * true. It logs the status to analytics, then picks splash, main or an init-error route by the
 * status ordinal. On the main route it also requests the notification permission where needed.
 * Last, it sends a force-update check through the event adapter.
 */
package app.di.factory

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import app.activation.CheckForceUpdate
import androidx.navigation.navOptions
import player.AppState
import app.ui.common.getAnalyticsTracker
import mobile.app.Mobile1001Activity

class StartupRoutingAction(
    private val navigator: NavHostController,
    private val activity: Mobile1001Activity,
    private val onStatusRouted: MultiTargetEventAdapter,
    private val isReadyFlow: State<Boolean>,
    private val statusFlow: State<AppState>
)
{

    suspend operator fun invoke() {
        // When not ready, nothing is tracked or routed and no force-update check is sent.
        if (isReadyFlow.value) {
            getAnalyticsTracker().track {
                it.name = "application_status"
                it.put("status", statusFlow.value.applicationStatus.name)
            }
            // Branches follow the declaration order of ApplicationStatus
            when (statusFlow.value.applicationStatus.ordinal) {
                0 -> {
                    val currentRoute = navigator.currentBackStackEntry?.destination?.route
                    // Returns to splash only when it isn't already the current route and the back
                    // stack holds more than two entries.
                    if (currentRoute != "splash" && navigator.currentBackStack.value.size > 2) {
                        navigator.navigate("splash", RouteOptions.splash)
                    }
                }

                1 -> {
                    // The current entry is popped before main is opened.
                    navigator.popBackStack()
                    navigator.navigate("main")
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // devices skip the request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            activity.notificationsEnabled.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                }
                // The status name fills the route's query argument, giving a route of the form
                // init-error?status= followed by the name.
                2, 3, 4, 5, 6, 7 ->
                    navigator.navigate(
                        "init-error?status={applicationStatus}".replace(
                            "{applicationStatus}",
                            statusFlow.value.applicationStatus.name
                        ),
                        RouteOptions.initError
                    )

                else -> {}
            }
            // This runs after any routing branch, including statuses that navigate nowhere; the
            // adapter's kind decides which target receives it.
            onStatusRouted.invoke(CheckForceUpdate(activity.appInfo))
        }
    }
}

/** How the start's routes are opened: once each, never stacked on a copy of themselves. */
object RouteOptions {
    /**
     * launchSingleTop reuses the destination if it is already on top, so repeated routing doesn't
     * stack copies.
     */
    val splash = navOptions { launchSingleTop = true }
    val initError = navOptions { launchSingleTop = true }
}
