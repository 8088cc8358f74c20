/*
 * Builds the player layout from a ComposeState whose value is a PlayerViewState, wiring each
 * callback to a small object that sends one event to the interactor. With closeApp 0 it calls
 * PlayerLayout directly. Any other value first provides the state's localization and then composes
 * a closeApp 0 instance inside it.
 */
package app.ui.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.download.ui.MediaActionCallback
import app.player3.PlayerViewState
import app.player.compose.PlayerUtils
import interaction.InteractorHolder
import localized.LocaleWrapper
import uistate.ComposeState

class ContentLambda(
    private val state: ComposeState,
    private val interactor: InteractorHolder,
    private val productKey: Context,
    private val closeApp: Int
) {
    @Composable
    operator fun invoke() {
        when (closeApp) {
            // The index given to EventAction or ValueEventAction picks the event it sends; for
            // example, EventAction(interactor, 3) sends ShareEvent.
            0 -> PlayerUtils.PlayerLayout(
                state.value as PlayerViewState, Modifier,
                EventAction(interactor, 0), MediaActionCallback(26, interactor, productKey),
                EventAction(interactor, 1), EventAction(interactor, 2),
                EventAction(interactor, 3), EventAction(interactor, 4),
                ValueEventAction(interactor, 0), ValueEventAction(interactor, 1)
            )

            else -> LocaleWrapper.Provide(
                (state.value as PlayerViewState).localization
            ) {
                ContentLambda(state, interactor, productKey, 0)()
            }
        }
    }
}
