// Stands in for R8's "B.i_2" (foundation-layout Arrangement.Horizontal).
package B

typealias i_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
