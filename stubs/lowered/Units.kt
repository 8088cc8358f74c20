// Helper of the R8 stubs: Compose unit value classes (IntSize, IntOffset, Offset, Constraints) from and to their packed Long.
package lowered

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object Units {
    fun intSize(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
    fun packed(size: IntSize): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
    fun intOffset(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
    fun packed(offset: IntOffset): Long = (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
    fun offset(packed: Long): Offset = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    fun packed(offset: Offset): Long = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
