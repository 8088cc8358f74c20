// Stands in for R8's "B.w0_2" (foundation-layout WindowInsets).
package B

typealias w0_2 = androidx.compose.foundation.layout.WindowInsets
