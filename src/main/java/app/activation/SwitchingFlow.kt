package app.activation

import app.collect.MultiCollector
import app.common.ForwardingCollector
import app.flow.LimitingCollector
import app.flow.cont.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose collect behaviour is fixed by mode; any mode other than 0, 1 or 2 goes through
 * ForwardingCollector.
 */
class SwitchingFlow(
    private val source: Flow<Any?>,
    private val mode: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each mode wraps the downstream collector in a different collector before collecting the source.
        when (mode) {
            0 -> source.collect(MappingCollector(collector, 11))
            1 -> {
                val ref = kotlin.jvm.internal.Ref.IntRef()
                source.collect(MultiCollector(21, ref, collector))
            }
            2 -> {
                // Collection may stop early by throwing an abort exception owned by this marker.
                val owner = Any()
                val ref = kotlin.jvm.internal.Ref.IntRef()
                try {
                    source.collect(LimitingCollector(ref, collector, owner))
                } catch (e: ge.a_2) {
                    // An abort carrying another marker belongs to a different collection and must
                    // propagate; only this collection's own abort ends quietly.
                    if (e.a !== owner) {
                        throw e
                    }
                }
            }
            else -> source.collect(ForwardingCollector(collector, 2))
        }
    }
}
