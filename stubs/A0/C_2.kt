// Stands in for R8's "A0.C_2" (Compose's merged dispose-effect lambdas): kind 26 ends a hover still in progress (its HoverInteraction.Enter, held in the state) when the effect leaves.
package A0

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class C_2(@JvmField val kind: Int, @JvmField val state: MutableState<Any?>, @JvmField val source: Any?) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        val enter = state.value as? HoverInteraction.Enter
        if (enter != null) {
            (source as? MutableInteractionSource)?.tryEmit(HoverInteraction.Exit(enter))
            state.value = null
        }
    }
}
