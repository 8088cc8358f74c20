// Stands in for R8's "N.B_2" (the coroutine that animates an Animatable to a target offset).
package N

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class B_2(private val animatable: Any, private val target: Long, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (animatable as Animatable<Offset, *>).animateTo(lowered.Units.offset(target))
    }
}
