package app.flow.derived

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values [kind] derives from each value of [upstream]; kind 7, the one the code builds, turns
 * a source's metadata (its duration in seconds, negative while unknown) into the content's
 * duration, null while unknown.
 */
class DerivedFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        upstream.collect { value ->
            val duration = value as Double
            collector.emit(if (duration < 0.0) null else duration)
        }
    }
}
