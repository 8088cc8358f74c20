/*
 * Handles one press: it consumes the down event and sets the captured menu open at the press
 * position, as ConfigLambda does for id 0. It then waits for release or cancellation and consumes
 * the up event when there is one.
 */
package app.contextmenu

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.gestures.awaitPress

class StateUpdateCoroutine(
    private val onOpen: ConfigLambda
)
{
    suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitPress()
        down.consume()
        (onOpen.target as ContextMenuState).status.value = ContextMenuOpen(down.position)

        // A null result means the gesture was cancelled, so there is nothing to consume.
        val up = waitForUpOrCancellation(PointerEventPass.Main)
        up?.consume()
    }

}
