// Stands in for R8's "B.g0_2" (foundation-layout PaddingValues).
package B

typealias g0_2 = androidx.compose.foundation.layout.PaddingValues
