package app.navigation2

import androidx.compose.runtime.State

/** Reads a state's current value each time it is called. */
class StateValueGetter(private val state: State<*>) : () -> Any? {
    override fun invoke(): Any? = state.value
}
