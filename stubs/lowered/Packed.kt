// Helper of the R8 stubs: Compose value classes (Color, TextUnit, Dp) to and from the raw values that compiled code passes.
package lowered

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object Packed {
    private const val SP = 1L shl 32
    private const val EM = 2L shl 32

    fun color(value: Long): Color = Color(value.toULong())

    fun value(color: Color): Long = color.value.toLong()

    /** The packed form of v.sp. */
    fun sp(v: Float): Long = SP or (v.toRawBits().toLong() and 0xFFFFFFFFL)

    fun textUnit(packed: Long): TextUnit {
        val v = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            SP -> v.sp
            EM -> v.em
            else -> TextUnit.Unspecified
        }
    }
}
