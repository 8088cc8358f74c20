// Stands in for Compose material's ProvideTextStyle in its compiled form, under the invented name "app.ui.callback.TextStyleProvider".
package app.ui.callback

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

object TextStyleProvider {
    /** ProvideTextStyle(value, content), the composer and its changed flags. */
    fun provide(value: TextStyle, content: Any, composer: Composer, changed: Int) {
        lowered.Lowered.call("androidx.compose.material.TextKt", "ProvideTextStyle", value, content, composer, changed)
    }
}
