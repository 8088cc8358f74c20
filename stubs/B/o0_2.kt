// Stands in for R8's "B.o0_2" (foundation-layout RowScope), the receiver of a button's content slot.
package B

/** RowScopeInstance's align(modifier, alignment), as the row scope's b. */
fun androidx.compose.foundation.layout.RowScope.b(modifier: androidx.compose.ui.Modifier, alignment: androidx.compose.ui.Alignment.Vertical): androidx.compose.ui.Modifier =
    with(this) { modifier.align(alignment) }
