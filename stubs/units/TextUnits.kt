// Stands in for Compose's sp text units (androidx.compose.ui.unit.TextUnit) in their packed form, as compiled code passes them.
package units

object TextUnits {
    /** [value] sp, packed as TextUnit packs it: the sp type above the float's bits. */
    fun sp(value: Int): Long = 0x1_0000_0000L or (java.lang.Float.floatToRawIntBits(value.toFloat()).toLong() and 0xFFFF_FFFFL)
}
