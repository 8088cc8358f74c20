package app.ui.cast

import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors

object CastUtils {
    /** How much of the content has been watched: [progress] from 0 to 1, as a bar in the accent colour. */
    @Composable
    fun ProgressIndicator(progress: Float, modifier: Modifier) {
        val colors = LocalAppColors.current
        LinearProgressIndicator(progress = progress, modifier = modifier, color = colors.accent, backgroundColor = colors.progressTrack)
    }
}
