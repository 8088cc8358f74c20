// Stands in for R8's "k6.a_2" (a Compose ui-geometry check): D whether a packed offset is specified; i packs an x and a y into an offset.
package k6

object a_2 {
    @JvmStatic
    fun D(packed: Long): Boolean = packed != 0x7FC00000_7FC00000L

    @JvmStatic
    fun i(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
