/*
 * Waits for pointer gestures in the given scope and, for each one, runs a press handler that opens
 * the captured context menu at the press position.
 */
package app.contextmenu

import androidx.compose.ui.input.pointer.PointerInputScope
import app.pointer.awaitGestures

class CredentialStoreCoroutine(
    private val menuState: ContextMenuState
) {
    suspend operator fun invoke(requestScope: PointerInputScope) {
        val onOpen = ConfigLambda(menuState, 0)
        requestScope.awaitGestures {
            with(StateUpdateCoroutine(onOpen)) { invoke() }
        }
    }
}
