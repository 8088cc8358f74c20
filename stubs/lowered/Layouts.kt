// Helper of the R8 stubs: Compose layout calls whose JVM names are mangled for value classes (Constraints, measure), in a form that Java can call.
package lowered

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object Layouts {
    private val box = Constraints::class.java.getMethod("box-impl", java.lang.Long.TYPE)
    private val unbox = Constraints::class.java.getMethod("unbox-impl")

    /** Constraints from their packed value, boxed (a Constraints return would mangle the JVM name). */
    @JvmStatic
    fun constraints(packed: Long): Any = box.invoke(null, packed)

    private fun typed(packed: Long): Constraints = constraints(packed) as Constraints

    /** The packed value of [constraints]. */
    @JvmStatic
    fun packed(constraints: Constraints): Long = unbox.invoke(constraints) as Long

    private val boxOffset = androidx.compose.ui.geometry.Offset::class.java.getMethod("box-impl", java.lang.Long.TYPE)

    /** An Offset from its packed value, boxed. */
    @JvmStatic
    fun offset(packed: Long): Any = boxOffset.invoke(null, packed)

    @JvmStatic
    fun minWidth(packed: Long): Int = typed(packed).minWidth

    @JvmStatic
    fun minHeight(packed: Long): Int = typed(packed).minHeight

    /** Measures [measurable] with the packed constraints. */
    @JvmStatic
    fun measure(measurable: Measurable, packed: Long): Placeable = measurable.measure(typed(packed))
}
