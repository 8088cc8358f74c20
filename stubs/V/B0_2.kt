// Stands in for R8's "V.B0_2" (Compose runtime MutableLongState): l sets its value.
package V

import androidx.compose.runtime.MutableLongState

typealias B0_2 = MutableLongState

fun MutableLongState.l(value: Long) {
    longValue = value
}
