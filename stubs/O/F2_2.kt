// Stands in for R8's "O.F2_2" (merged offset lambdas of androidx.compose.material); kind 0 places a swiped row at its state's offset.
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package O

import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class F2_2(private val state: SwipeableState<*>, private val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(state.offset.value.roundToInt(), 0)
}
