package app.splash

import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Flow over [upstream]'s values, mapped by [kind]. Kind 1 turns layout constraints into the size
 * that an image request loads at, bounded sides as pixels and unbounded ones undefined; zero
 * constraints (not measured yet) are skipped.
 */
class StateFlowMapper(
    @JvmField val upstream: StateFlow<*>,
    @JvmField val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            val constraints = value as Constraints
            if (!constraints.isZero) {
                val width = if (constraints.hasBoundedWidth) Dimension(constraints.maxWidth) else Dimension.Undefined
                val height = if (constraints.hasBoundedHeight) Dimension(constraints.maxHeight) else Dimension.Undefined
                collector.emit(Size(width, height))
            }
        }
    }
}
