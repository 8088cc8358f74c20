/*
 * Shows ad controls again after a half-second wait.
 */
package app.player3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun resetAfterDelay(controller: PlayerViewModel) {
    delay(500L)
    controller.uiState.update { it.copy(showAdsControls = true) }
}
