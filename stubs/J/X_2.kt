// Stands in for R8's "J.X_2" (Compose foundation text helpers): o rounds a width up to whole pixels.
package J

import kotlin.math.ceil

object X_2 {
    @JvmStatic
    fun o(value: Float): Int = ceil(value).toInt()
}
