// Stands in for R8's "V.Q0_2" (Compose runtime State).
package V

typealias Q0_2 = androidx.compose.runtime.State<Any?>
