/*
 * Fills the whole screen with a Box painted in the theme's background.
 */
package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full screen on the theme's background. */
@Composable
fun ScreenContainer(content: @Composable BoxScope.() -> Unit) {
    // The colour comes from the nearest AppTheme, or from AppColors.Default when none provides
    // one.
    Box(Modifier.fillMaxSize().background(LocalAppColors.current.background), content = content)
}
