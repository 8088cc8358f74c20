// Stands in for R8's "B.F_2" (foundation-layout ColumnScope), the receiver of a card's content slot.
package B

typealias F_2 = androidx.compose.foundation.layout.ColumnScope
