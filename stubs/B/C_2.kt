// Stands in for R8's "B.C_2" (foundation-layout BoxWithConstraintsScope): b is its constraints, packed.
package B

import androidx.compose.foundation.layout.BoxWithConstraintsScope

val BoxWithConstraintsScope.b: Long get() = constraints.let { androidx.compose.ui.unit.Constraints::class.java.getMethod("unbox-impl").invoke(it) as Long }
