package app.collect

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** Puts each value into [target]; [kind] tells the callers' instances apart. */
class EventCollector(private val target: MutableStateFlow<Double?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.value = value as Double?
    }
}
