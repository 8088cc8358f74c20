// Stands in for Compose ui-geometry Rect(offset, size), called as "app.shapes.BoundsFactory".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shapes

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect as BoundsRect
import androidx.compose.ui.geometry.Size

internal object BoundsFactory {
    fun fromOffsetAndSize(offset: Long, size: Size): BoundsRect = BoundsRect(Offset(offset), size)
}
