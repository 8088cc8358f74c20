/*
 * Shows PlayerUtils.VerifiedBadge for the stored player state whenever it is composed.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.player3.PlayerViewState
import app.player.compose.PlayerUtils

class StateContent(
    private val state: PlayerViewState,
    private val closeApp: Int
) {
    @Composable
    operator fun invoke() {
        PlayerUtils.VerifiedBadge(state)
    }
}
