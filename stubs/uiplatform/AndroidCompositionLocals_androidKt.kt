// Stands in for Compose ui's androidx.compose.ui.platform.AndroidCompositionLocals_androidKt facade under the invented name "uiplatform.AndroidCompositionLocals_androidKt": a is ProvideAndroidCompositionLocals(owner, content).
package uiplatform

import androidx.compose.runtime.Composer
import lowered.Lowered

object AndroidCompositionLocals_androidKt {
    /** ProvideAndroidCompositionLocals(owner, content) with its flags; owner is the AndroidComposeView. */
    @JvmStatic
    fun a(owner: Any, content: Any, composer: Composer, changed: Int) {
        Lowered.call("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt", "ProvideAndroidCompositionLocals", owner, content, composer, changed)
    }
}
