/*
 * Three composables wrap Material3 buttons in the app's look. Each reads its colours from
 * LocalAppColors at the call site and adds the caller's testTag to the given modifier.
 * PrimaryButton is filled with the accent colour, SecondaryButton is outlined with the border
 * colour, and TextActionButton shows accent text with no container.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** The app's main action button: accent filled; not clickable unless [enabled]. */
@Composable
fun PrimaryButton(
    text: String, onClick: () -> Unit, modifier: Modifier = Modifier, testTag: String = "", enabled: Boolean = true,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // Read from the composition local, so the colours follow whatever theme is provided above the
    // caller.
    val colors = LocalAppColors.current
    // Only the container and content colours are overridden, so the disabled colours stay at
    // Material3's defaults.
    Button(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colors.accent, contentColor = colors.onAccent),
    ) { Text(text, fontSize = fontSize) }
}

/** The app's second action button: outlined. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, testTag: String = "") {
    val colors = LocalAppColors.current
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, colors.border),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.onBackground),
    ) { Text(text) }
}

/** An action written as accent text; not clickable unless [enabled]. */
@Composable
fun TextActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, testTag: String = "", enabled: Boolean = true) {
    // The explicit accent colour on Text takes precedence over the button's content colour, so the
    // label keeps that colour while disabled.
    TextButton(onClick = onClick, modifier = modifier.testTag(testTag), enabled = enabled) { Text(text, color = LocalAppColors.current.accent) }
}
