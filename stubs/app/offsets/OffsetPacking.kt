// Stands in for Compose ui-geometry Offset(x, y) packing, called as "app.offsets.OffsetPacking".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offsets

import androidx.compose.ui.geometry.Offset

internal object OffsetPacking {
    fun pack(x: Float, y: Float): Long = Offset(x, y).packedValue
}
