/*
 * Decides the application status from a connectivity check. When connected, it cancels any
 * pendingJob and loads the app configuration. When disconnected, it marks the app OFFLINE. Any
 * other exception marks it ERROR.
 */
package app.activation

import app1001.common.domain.model.cms.ApplicationStatus
import connectivity.Connected
import connectivity.Disconnected
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.updateApplicationStatusJob() {
    try {
        // Check connectivity
        val connectionStatus = connectivityManager.check(
            connectivityManager.state
        )

        when (connectionStatus) {
            is Connected -> {
                // Cancel pending job & load configuration
                pendingJob?.cancel()
                // An exception thrown while loading the configuration is also caught below and
                // becomes ERROR.
                loadAppConfiguration()
            }

            is Disconnected -> {
                // No connection - app is offline
                appState.update { currentState ->
                    currentState.copy(
                        applicationStatus = ApplicationStatus.OFFLINE
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Rethrowing CancellationException lets the coroutine's cancellation propagate instead of
        // being recorded as ERROR.
        if (e is CancellationException) throw e
        // Handle all errors including connectivity check failures
        appState.update { currentState ->
            currentState.copy(
                applicationStatus = ApplicationStatus.ERROR
            )
        }
    }
}
