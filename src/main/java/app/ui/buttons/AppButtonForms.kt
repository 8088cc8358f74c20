package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import lowered.Packed
import lowered.composeIn

/** The app's button (AppButtons.TextActionButton) under the name compiled screens call it by. */
@Suppress("FunctionName")
fun AppButton(
    label: String, onClick: (() -> Any?)?, modifier: Modifier?, icon: Any?, loading: Boolean, enabled: Boolean, fill: Boolean,
    shape: Any?, colors: Any?, textColor: Long, testTag: String?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = AppButtons.TextActionButton(
    label, onClick, modifier, icon, loading, enabled, fill, shape, colors, textColor, testTag, composer, changed, changed1, defaults,
)

/**
 * A filled button in compiled form: the label, the click, the test tag, the modifier, whether it
 * is enabled (bit 4 of [defaults]: left at true) and two more flags, a text colour, the fill
 * colour and the button colours (O.i0_2).
 */
@Suppress("FunctionName")
fun FilledAppButton(
    label: String, onClick: () -> Unit, testTag: String, modifier: Modifier?, enabled: Boolean, loading: Boolean, fill: Boolean,
    textColor: Long, color: Long, colors: O.i0_2?, composer: Composer, changed: Int, defaults: Int,
) = composeIn(composer) {
    Button(
        onClick = onClick,
        modifier = (modifier ?: Modifier).testTag(testTag),
        enabled = enabled || (defaults and 16) != 0,
        colors = if (colors != null) {
            ButtonDefaults.buttonColors(colors.a, colors.b, colors.c, colors.d)
        } else {
            ButtonDefaults.buttonColors(containerColor = Packed.color(color))
        },
    ) { if ((defaults and 128) != 0) Text(label) else Text(label, color = Packed.color(textColor)) }
}

/**
 * An outlined button in compiled form: the label, the click, the test tag, the modifier and
 * whether it is enabled (bit 4 of [defaults]: left at true) with two more flags.
 */
@Suppress("FunctionName")
fun OutlinedAppButton(
    label: String, onClick: () -> Unit, testTag: String, modifier: Modifier?, enabled: Boolean, loading: Boolean, fill: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) = composeIn(composer) {
    OutlinedButton(
        onClick = onClick,
        modifier = (modifier ?: Modifier).testTag(testTag),
        enabled = enabled || (defaults and 16) != 0,
        border = BorderStroke(1.dp, theme.LocalAppColors.current.accent),
    ) { Text(label) }
}
