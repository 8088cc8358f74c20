// Stands in for R8's "E0.L_2" (Compose ui Measurable): M measures it with packed constraints, o is its parentData.
package E0

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

fun Measurable.M(constraints: Long): Placeable = lowered.Layouts.measure(this, constraints)

fun Measurable.o(): Any? = parentData
