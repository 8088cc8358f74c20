/*
 * Holds a player state, a modifier and a callback of one of two shapes, and uses closeApp to tell
 * them apart when composed. The click constructor fixes closeApp at 2, which draws PlayerOverlay.
 * The value-change constructor passes closeApp through, and 0 or 1 selects PlayerStateBanner.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player3.PlayerViewState
import app.player.compose.PlayerUtils

class ComposableWrapper private constructor(
    private val closeApp: Int,
    private val state: PlayerViewState,
    private val callback: Any,
    private val modifier: Modifier
) {
    constructor(onClick: () -> Unit, modifier: Modifier, state: PlayerViewState) :
        this(2, state, onClick, modifier)

    constructor(state: PlayerViewState, onValueChange: (Any?) -> Unit, modifier: Modifier, closeApp: Int) :
        this(closeApp, state, onValueChange, modifier)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The callback is stored as Any, so each cast relies on closeApp matching the constructor
        // that was used.
        when (closeApp) {
            0, 1 -> PlayerUtils.PlayerStateBanner(
                state,
                callback as (Any?) -> Unit,
                modifier
            )

            else -> PlayerUtils.PlayerOverlay(state, modifier, callback as () -> Unit)
        }
    }
}
