// Stands in for kotlin.ranges (coerceAtLeast, ...) under its R8 name.
package Nc

object I_2 {
    @JvmStatic fun C(value: Double, minimumValue: Double): Double = value.coerceAtLeast(minimumValue)
}
