package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.composeIn

/** The app's buttons as compiled code calls them. */
object Buttons {
    /**
     * PrimaryButton in compiled form: the label, the click, the modifier, an icon, whether it
     * loads, whether it is enabled, whether it fills, a shape and colours, a text colour, the
     * test tag.
     */
    fun PrimaryButton(
        label: String, onClick: (() -> Any?)?, modifier: Modifier?, icon: Any?, loading: Boolean, enabled: Boolean, fill: Boolean,
        shape: Any?, colors: Any?, textColor: Long, testTag: String?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeIn(composer) {
        PrimaryButton(label, { if (enabled || (defaults and 32) != 0) onClick?.invoke() }, modifier ?: Modifier, testTag.orEmpty())
    }
}
