package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Hands a value on to [downstream] only when it differs from the last one handed on, which
 * [previous] holds (the first value is always handed on); [kind] names the flow that built it.
 */
class ForwardingCollector(
    @JvmField val kind: Int,
    @JvmField val previous: Ref.ObjectRef<Any?>,
    @JvmField val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    private var started = false

    override suspend fun emit(value: Any?) {
        if (!started || previous.element != value) {
            started = true
            previous.element = value
            downstream.emit(value)
        }
    }
}
