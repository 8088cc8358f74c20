/*
 * Draws a Material 3 slider track for the given SliderState using the stored SliderColors,
 * enabled, with zero thumb gap and zero inside corner size.
 */
package app.ui.screen

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState

class SliderContent(
    private val state: SliderColors,
    private val closeApp: Int
) {
    @Composable
    operator fun invoke(sliderState: SliderState) {
        val m = c_2.e(Modifier, 6f)
        val f = 0.dp

        // A zero thumbTrackGapSize leaves no gap in the track around the thumb.
        SliderDefaults.Track(
            sliderState, m, true, state,
            null, thumbTrackGapSize = f, trackInsideCornerSize = f
        )
    }
}
