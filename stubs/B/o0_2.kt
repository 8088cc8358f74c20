// Stands in for R8's "B.o0_2" (foundation-layout RowScope), the receiver of a button's content slot.
package B

typealias o0_2 = androidx.compose.foundation.layout.RowScope
