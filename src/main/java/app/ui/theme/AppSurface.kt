package app.ui.theme

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import theme.LocalAppColors

/** A surface in the app's background colour, its content in the colour on the background. */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    val colors = LocalAppColors.current
    Surface(color = colors.background, contentColor = colors.onBackground, content = content)
}
