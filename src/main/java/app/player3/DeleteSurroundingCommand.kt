/*
 * A pointer-input handler that reports every Main-pass pointer event to the player view model as
 * the controls becoming visible. It never returns on its own and ends only when the pointer-input
 * coroutine is cancelled.
 */
package app.player3

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import playerstate.PlayerUiEvent.ControlsVisibilityChanged
import mobile.feature.player.brightcove.BitmovinPlayerActivity

class DeleteSurroundingCommand(
    private val activity: BitmovinPlayerActivity
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            // Every pointer event shows the controls again
            while (true) {
                // Waiting does not consume the event, so other pointer handlers still receive it.
                awaitPointerEvent(PointerEventPass.Main)
                activity.playerViewModel.onEvent(ControlsVisibilityChanged(true))
            }
        }
    }
}
