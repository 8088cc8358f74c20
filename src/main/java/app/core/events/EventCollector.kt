package app.core.events

import kotlinx.coroutines.flow.FlowCollector

/** Runs [onEvent] for each event a screen's view model sends; [kind] tells the callers' instances apart. */
class EventCollector(private val onEvent: Function0<*>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        onEvent()
    }
}
