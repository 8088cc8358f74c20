// Stands in for R8's "E0.M_2" (Compose ui MeasurePolicy): measure_3p2s80s is its measure under a name that Java can implement.
package E0

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

interface M_2 : MeasurePolicy {
    fun measure_3p2s80s(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure_3p2s80s(this, measurables, lowered.Layouts.packed(constraints))
}
