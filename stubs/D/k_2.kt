// Stands in for R8's "D.k_2" (foundation LazyGridItemScope), the receiver of a lazy grid item's content.
package D

typealias k_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
