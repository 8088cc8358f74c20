package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.TextActionButton
import lowered.composeIn

/** The app's buttons as compiled code calls them. */
object AppButtons {
    /**
     * TextActionButton in compiled form: the label, the click, the modifier, an icon, whether it
     * loads, whether it is enabled, whether it fills, a shape and colours, a text colour, the
     * test tag; [defaults] marks the ones left at their defaults (enabled: bit 5, true).
     */
    fun TextActionButton(
        label: String, onClick: (() -> Any?)?, modifier: Modifier?, icon: Any?, loading: Boolean, enabled: Boolean, fill: Boolean,
        shape: Any?, colors: Any?, textColor: Long, testTag: String?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeIn(composer) {
        TextActionButton(label, { onClick?.invoke() }, modifier ?: Modifier, testTag.orEmpty(), enabled || (defaults and 32) != 0)
    }
}
