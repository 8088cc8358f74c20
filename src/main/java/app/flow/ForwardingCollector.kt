package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Hands a value on to [downstream] only when it differs from the last one handed on, which
 * [previous] holds (nothing yet while it holds null); [kind] names the flow that built it.
 */
class ForwardingCollector(
    @JvmField val kind: Int,
    @JvmField val previous: Ref.ObjectRef<Any?>,
    @JvmField val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (previous.element != value) {
            previous.element = value
            downstream.emit(value)
        }
    }
}
