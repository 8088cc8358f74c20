/*
 * Stores a player state, a modifier and eight callbacks so that composing the object forwards them
 * unchanged to PlayerUtils.PlayerLayout. They are passed by position, so the constructor order has
 * to match the order PlayerLayout expects, and swapping two lambdas of the same type would send
 * events to the wrong handler.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player3.PlayerViewState
import app.player.compose.PlayerUtils

class ActionsContent(
    private val state: PlayerViewState,
    private val modifier: Modifier,
    private val modifier1: () -> Unit,
    private val onSubtitlesToggled: () -> Unit,
    private val onRateChanged: () -> Unit,
    private val onExport: () -> Unit,
    private val onShare: () -> Unit,
    private val onSave: () -> Unit,
    private val onRateChangedInline: (Any?) -> Unit,
    private val onSpeedChangeFinished: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        PlayerUtils.PlayerLayout(
            state, modifier,
            modifier1, onSubtitlesToggled,
            onRateChanged, onExport, onShare,
            onSave, onRateChangedInline, onSpeedChangeFinished
        )
    }
}
