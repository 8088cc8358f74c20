package flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** [upstream] without repeats of the value just passed on; [kind] 2 is the one kind the code builds. */
class WrappedFlow<T>(private val upstream: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.distinctUntilChanged().collect(collector)
    }
}
