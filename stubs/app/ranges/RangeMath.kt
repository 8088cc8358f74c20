// Stands in for kotlin's coerceIn, called as "app.ranges.RangeMath".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ranges

internal object RangeMath {
    fun clampIndex(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    fun clampOffset(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
