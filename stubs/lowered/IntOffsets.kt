// Helper of the R8 stubs: Compose IntOffset arithmetic on packed values, in a form that Java can call (IntOffset's own is mangled for its value class).
package lowered

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

object IntOffsets {
    /** IntOffset(x, y), packed. */
    @JvmStatic
    fun of(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** The sum of two packed IntOffsets. */
    @JvmStatic
    fun plus(first: Long, second: Long): Long =
        of((first shr 32).toInt() + (second shr 32).toInt(), first.toInt() + second.toInt())

    /** Offset.round(): a packed Offset to the nearest packed IntOffset. */
    @JvmStatic
    fun round(offset: Long): Long = Units.offset(offset).let { of(it.x.roundToInt(), it.y.roundToInt()) }

    /** Alignment.align(size, space, layoutDirection) on packed IntSizes, packed. */
    @JvmStatic
    fun align(alignment: Alignment, size: Long, space: Long, layoutDirection: LayoutDirection): Long =
        Units.packed(alignment.align(Units.intSize(size), Units.intSize(space), layoutDirection))
}
