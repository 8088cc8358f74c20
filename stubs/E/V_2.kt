// Stands in for R8's "E.V_2" (foundation's lazy-layout measure scope): b is the measure scope its layout goes through.
package E

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureScope

val LazyLayoutMeasureScope.b: MeasureScope get() = this
