package accountui

import androidx.compose.runtime.State

/** The flag a screen state holds: true only when the state holds true. */
fun stateFlag(state: State<Any?>): Boolean = state.value == true
