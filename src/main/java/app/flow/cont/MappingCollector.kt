package app.flow.cont

import app.epg.programlist.ProgramListViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that the mapping flows (MappedFlow, DelegatedFlow, app.activation's MappingFlow
 * and SwitchingFlow) wrap their downstream in; [code] names the mapping. Each value goes on to
 * [downstream] in the order it comes; under code 29 (the programme guide's state, which its
 * programme load follows) a state goes on only when the channel, the day or the guide's range
 * differs from the last one passed, so the load's own writes to the state do not load again.
 */
class MappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val code: Int,
) : FlowCollector<Any?> {
    private var lastKey: Any? = null

    override suspend fun emit(value: Any?) {
        if (code == 29 && value is ProgramListViewState) {
            val key = listOf(value.selectedChannelId, value.selectedDate, value.epgStartDay, value.epgEndDay)
            if (key == lastKey) return
            lastKey = key
        }
        downstream.emit(value)
    }
}
