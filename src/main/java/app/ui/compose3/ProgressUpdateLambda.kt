/*
 * Graphics-layer block that copies the animated progress into the layer's alpha each time the
 * layer updates.
 */
package app.ui.compose3

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class ProgressUpdateLambda(
    val animatedProgress: State<Float>,
    val mode: Int,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = animatedProgress.value
    }
}
