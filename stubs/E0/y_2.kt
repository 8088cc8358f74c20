// Stands in for R8's "E0.y_2" (Compose ui LayoutModifier): measure_3p2s80s is its measure under a name that Java can implement.
package E0

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

interface y_2 : LayoutModifier {
    fun measure_3p2s80s(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measure_3p2s80s(this, measurable, lowered.Layouts.packed(constraints))
}
