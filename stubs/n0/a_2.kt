// Stands in for R8's "n0.a_2" (Compose ui-geometry CornerRadius statics): b and c the x and y of a packed corner radius.
package n0

object a_2 {
    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
