// Stands in for R8's "sc.e_2" (foundation BorderKt): f is border(width dp, packed colour, shape).
package sc

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic fun f(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, lowered.Packed.color(color), shape)
}
