// Stands in for R8's "B.p0_2" (foundation-layout RowScopeInstance): b is align(modifier, alignment).
package B

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias p0_2 = RowScope

fun RowScope.b(modifier: Modifier, alignment: Alignment.Vertical): Modifier = with(this) { modifier.align(alignment) }
