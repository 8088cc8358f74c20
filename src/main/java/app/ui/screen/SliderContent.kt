package app.ui.screen

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import slider.AudioTrackSurrogateDescriptors
import slider.SliderColors
import slider.SliderState

class SliderContent(
    private val state: SliderState,
    private val closeApp: Int
) {
    @Composable
    operator fun invoke(sliderState: AudioTrackSurrogateDescriptors) {
        val m = c_2.e(Modifier, 6)
        // The same zero dp value serves as both gapSize and cornerSize in the track drawn below.
        val f = 0.dp

        SliderColors.DrawTrack(
            sliderState, m, true, state,
            null, gapSize = f, cornerSize = f
        )
    }
}
