// Stands in for R8's "V.D0" (Compose runtime MutableState).
package V

typealias D0 = androidx.compose.runtime.MutableState<Any?>
