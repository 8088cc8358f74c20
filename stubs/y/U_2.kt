// Stands in for R8's "y.U_2" (foundation FlingBehavior).
package y

typealias U_2 = androidx.compose.foundation.gestures.FlingBehavior
