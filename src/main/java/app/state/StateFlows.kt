package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Makes state flows. */
object StateFlows {
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** A state flow that can only be read. */
typealias ReadOnlyValueFlow<T> = StateFlow<T>

/** [state], readable only. */
fun <T> ReadOnlyValueFlow(state: MutableStateFlow<T>): ReadOnlyValueFlow<T> = state.asStateFlow()
