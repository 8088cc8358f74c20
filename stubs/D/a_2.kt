// Stands in for R8's "D.a_2" (Compose foundation GridCells.Fixed: a fixed number of columns).
package D

typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells.Fixed
