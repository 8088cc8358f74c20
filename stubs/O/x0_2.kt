// Stands in for R8's "O.x0_2" (androidx.compose.material DismissState, a SwipeableState): c is its current value as a state.
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package O

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.State

/** currentValue, read as a state */
val SwipeableState<DismissValue>.c: State<DismissValue>
    get() = object : State<DismissValue> {
        override val value: DismissValue get() = this@c.currentValue
    }
