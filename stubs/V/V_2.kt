// Stands in for R8's "V.V_2" (Compose runtime MutableState).
package V

typealias V_2 = androidx.compose.runtime.MutableState<Any?>
