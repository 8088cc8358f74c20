package app.ui.dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing of the app's asset grids, by screen width (the same breakpoints as the tiles: 600,
 * 905, 1240 and 1440 dp).
 */
object GridDimens {
    /** The gap above the first row and below the last. */
    val rowSpacing: Dp = 8.dp

    @Composable
    fun horizontalPadding(): Dp = if (LocalConfiguration.current.screenWidthDp < 600) 16.dp else 24.dp

    /** The gap between two rows. */
    @Composable
    fun rowSpacingLarge(): Dp = if (LocalConfiguration.current.screenWidthDp < 600) 16.dp else 24.dp

    /** The gap between two columns. */
    @Composable
    fun columnSpacing(): Dp = if (LocalConfiguration.current.screenWidthDp < 600) 8.dp else 12.dp

    /** How many portrait tiles a row holds. */
    @Composable
    fun columnCount(): Int = when (LocalConfiguration.current.screenWidthDp) {
        in 0 until 600 -> 3
        in 600 until 905 -> 4
        in 905 until 1240 -> 5
        else -> 6
    }
}
