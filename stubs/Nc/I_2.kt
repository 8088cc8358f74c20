// Stands in for kotlin.ranges (coerceAtLeast, ...) under its R8 name, with the statics R8 merged into it (Z: a Facebook instrument report read from its file).
package Nc

import java.io.File

object I_2 {
    @JvmStatic fun C(value: Double, minimumValue: Double): Double = value.coerceAtLeast(minimumValue)

    @JvmStatic fun Z(file: File): Na.d_2 = Na.d_2(file)
}
