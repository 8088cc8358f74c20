// Stands in for R8's "N.C_2" (foundation's animated magnifier position effect): follows the target; a move along the same line animates with the magnifier's spring, any other jump snaps.
package N

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class C_2(private val target: State<*>, private val animatable: Animatable<*, *>, completion: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val offsets = animatable as Animatable<Offset, *>
        snapshotFlow { target.value as Offset }.collect { next ->
            val current = offsets.value
            if (current.isSpecified && next.isSpecified && current.y == next.y) {
                scope.launch { offsets.animateTo(next, D_2.a) }
            } else {
                offsets.snapTo(next)
            }
        }
    }
}
