package watching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** The stored continue-watching ids, each list once when it changes; [kind] tells the callers apart. */
class ContinueWatchingFlow(private val items: Flow<List<String>>, private val kind: Int) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) = items.distinctUntilChanged().collect(collector)
}
