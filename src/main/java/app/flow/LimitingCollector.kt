package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Passes on the first value only: [consumed] counts the values, and once the first has gone to
 * [downstream] collection is ended by an abort that carries [owner], the marker the collecting
 * flow checks for.
 */
class LimitingCollector(
    @JvmField val consumed: Ref.IntRef,
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val owner: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        consumed.element++
        downstream.emit(value)
        throw ge.a_2(owner)
    }
}
