// Stands in for R8's "V.t_2" (Compose runtime ControlledComposition): v records a state read.
package V

import androidx.compose.runtime.ControlledComposition

fun ControlledComposition.v(value: Any?) {
    recordReadOf(value!!)
}
