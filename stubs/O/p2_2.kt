// Stands in for R8's "O.p2_2" (the snackbar host's scale effect, compose-material's animatedScale): animates the scale to 1 when visible, to 0.8 when not.
package O

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

class p2_2(
    private val scale: Animatable<*, *>,
    private val visible: Boolean,
    private val spec: AnimationSpec<*>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (scale as Animatable<Float, *>).animateTo(if (visible) 1f else 0.8f, spec as AnimationSpec<Float>)
    }
}
