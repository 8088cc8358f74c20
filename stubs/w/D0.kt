// Stands in for R8's "w.D0" (foundation ScrollState).
package w

typealias D0 = androidx.compose.foundation.ScrollState
