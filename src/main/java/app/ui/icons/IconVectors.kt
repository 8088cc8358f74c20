package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's vector icons. */
object IconVectors {
    /** The icon of a close button. */
    fun defaultIcon(): ImageVector = Icons.Filled.Close
}
