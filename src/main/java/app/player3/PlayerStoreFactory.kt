/*
 * Waits three seconds and then hides the player controls; cancelling during the wait leaves them
 * as they are.
 */
package app.player3

import playerstate.PlayerUiEvent.ControlsVisibilityChanged
import kotlinx.coroutines.delay

class PlayerStoreFactory(
    private val viewModel: PlayerViewModel
) {
    suspend operator fun invoke() {
        delay(3000L)
        viewModel.onEvent(ControlsVisibilityChanged(false))
    }
}
