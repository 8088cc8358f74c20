package app.ui.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import app.ui.density.Density2
import theme.LocalAppColors

/**
 * The button that opens the way to premium content, [text] on it, drawn at the density [state]
 * gives: filled in the accent colour when [isHighlighted], else outlined in it.
 */
@Composable
fun PremiumButton(text: String, state: Density2, modifier: Modifier, onClick: () -> Unit, isHighlighted: Boolean) {
    CompositionLocalProvider(LocalDensity provides androidx.compose.ui.unit.Density(state.density, state.fontScale)) {
        val accent = LocalAppColors.current.accent
        if (isHighlighted) {
            Button(
                onClick = onClick,
                modifier = modifier.testTag("premium_button"),
                colors = ButtonDefaults.buttonColors(containerColor = accent),
            ) { Text(text) }
        } else {
            OutlinedButton(
                onClick = onClick,
                modifier = modifier.testTag("premium_button"),
                border = BorderStroke(1.dp, accent),
            ) { Text(text, color = accent) }
        }
    }
}
