// Stands in for R8's "O.o2_2" (the snackbar host's opacity effect, compose-material's animatedOpacity): animates the alpha to 1 when visible, to 0 when not, then reports the animation finished.
package O

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

class o2_2(
    private val alpha: Animatable<*, *>,
    private val visible: Boolean,
    private val spec: AnimationSpec<*>,
    private val onFinished: () -> Any?,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (alpha as Animatable<Float, *>).animateTo(if (visible) 1f else 0f, spec as AnimationSpec<Float>)
        onFinished()
    }
}
