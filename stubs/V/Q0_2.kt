// Stands in for R8's "V.Q0_2" (Compose runtime State).
package V

typealias Q0_2 = androidx.compose.runtime.State<Any?>

/** State.value, as compiled code reads it (getValue()). */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
