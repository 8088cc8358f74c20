// Stands in for R8's "J.s_2" (an empty DisposableEffect result: disposing leaves nothing to undo).
package J

import androidx.compose.runtime.DisposableEffectResult

class s_2 : DisposableEffectResult {
    override fun dispose() {}
}
