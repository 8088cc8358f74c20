/*
 * Chooses between two seek bar composables that take the same arguments: closeApp 0 gives
 * PlainSeekBar and any other value gives SeekBar. Position and duration are read-only fields, so a
 * changed value needs a new instance.
 */
package app.ui.screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.compose.PlayerUtils

class SliderWrapper(
    private val currentPosition: Float,
    private val totalDuration: Float,
    private val onSeekChanged: (Any?) -> Unit,
    private val modifier: Modifier,
    private val sliderState: MutableInteractionSource,
    private val closeApp: Int
) {
    @Composable
    operator fun invoke() {
        if (closeApp == 0) {
            PlayerUtils.PlainSeekBar(
                currentPosition, totalDuration, onSeekChanged,
                modifier, sliderState
            )
        }
        else {
            PlayerUtils.SeekBar(currentPosition, totalDuration, onSeekChanged, modifier, sliderState)
        }
    }
}
