// Stands in for R8's "L.n_2" (foundation's CursorAnimationState, internal to the library): the blinking cursor's alpha.
package L

import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.delay

class n_2 {
    /** 1 while the cursor shows, 0 while it is hidden. */
    val cursorAlpha = mutableFloatStateOf(0f)

    /** Shows the cursor at once, then blinks it (500 ms shown, 500 ms hidden) until cancelled; it ends hidden. */
    suspend fun snapToVisibleAndAnimate() {
        try {
            while (true) {
                cursorAlpha.floatValue = 1f
                delay(500)
                cursorAlpha.floatValue = 0f
                delay(500)
            }
        } finally {
            cursorAlpha.floatValue = 0f
        }
    }
}
