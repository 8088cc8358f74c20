package flows

import app.player.core.LiveWindow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The live windows of a source's window flow ([upstream]); [kind] 6 is the one kind the code builds. */
class TransformedFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<LiveWindow> {
    override suspend fun collect(collector: FlowCollector<LiveWindow>) {
        upstream.collect { if (it is LiveWindow) collector.emit(it) }
    }
}
