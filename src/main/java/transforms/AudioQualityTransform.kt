package transforms

import kotlinx.coroutines.flow.FlowCollector
import quality.AudioQuality

/**
 * Passes on the selected audio quality (the second value) when it is automatic or one of the
 * available qualities (the first value); any other selection is held back.
 */
class AudioQualityTransform(arity: Int, private val kind: Int, continuation: Any?) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val available = values[0] as List<*>
        val selected = values[1] as? AudioQuality ?: return
        if (selected.id.startsWith("auto") || selected in available) collector.emit(selected)
    }
}
