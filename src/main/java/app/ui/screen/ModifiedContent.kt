/*
 * Passes a modifier, a player state and a value callback, in that order, to PlayerUtils.VideoArea
 * when composed.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player3.PlayerViewState
import app.player.compose.PlayerUtils

class ModifiedContent(
    private val modifier: Modifier,
    private val state: PlayerViewState,
    private val callback: (Any?) -> Unit,
    private val closeApp: Int
) {
    @Composable
    operator fun invoke(){
        PlayerUtils.VideoArea(modifier, state, callback)
    }
}
