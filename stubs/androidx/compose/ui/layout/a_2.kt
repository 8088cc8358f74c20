// Stands in for R8's "androidx.compose.ui.layout.a_2" (Compose ui LayoutModifierKt): b is Modifier.layout(measure).
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier = modifier.layout { measurable, constraints ->
        (measure as (MeasureScope, Measurable, Constraints) -> MeasureResult).invoke(this, measurable, constraints)
    }
}
