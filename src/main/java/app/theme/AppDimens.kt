package app.theme

import androidx.compose.ui.unit.dp

/** The app's fixed dimensions (dp). */
object AppDimens {
    /** The space under a screen title. */
    const val titleSpacing: Float = 16f

    /** The height of a tab row. */
    val tabHeight = 48.dp
}
