// Stands in for R8's "B.k_2" (foundation-layout Arrangement.Vertical).
package B

typealias k_2 = androidx.compose.foundation.layout.Arrangement.Vertical
