// Helper of the R8 stubs: Compose Color calls on packed colours in a form that Java can call (Color's own are mangled for its value class).
package lowered

import androidx.compose.ui.graphics.Color

object Colors {
    /** Read by compiled code for the class's stability; Color is stable. */
    @JvmField
    val stable: Int = 0

    /** Color.copy(alpha = alpha), packed. */
    @JvmStatic
    fun copy(alpha: Float, color: Long): Long = Packed.value(Packed.color(color).copy(alpha = alpha))

    /** Whether two packed colours are the same colour. */
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = Packed.color(first) == Packed.color(second)

    /** Color.toString of a packed colour. */
    @JvmStatic
    fun text(color: Long): String = Packed.color(color).toString()
}
