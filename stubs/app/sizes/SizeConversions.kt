// Stands in for Compose ui-unit IntSize.toSize, called as "app.sizes.SizeConversions".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sizes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

internal object SizeConversions {
    fun toSize(size: IntSize): Size = size.toSize()
}
