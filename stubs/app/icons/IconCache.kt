// Stands in for Compose material-icons' cached icon fields (an icon is built once, on first read), under the invented name "app.icons.IconCache".
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconCache {
    /** Filled.Search once built; null until then. */
    @JvmField var searchIcon: ImageVector? = null
}
