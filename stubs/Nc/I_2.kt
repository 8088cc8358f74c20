// Stands in for kotlin.ranges (coerceAtLeast, ...) under its R8 name; Z is the Facebook SDK's instrument report loader, merged under the same name.
package Nc

object I_2 {
    /** As the Facebook SDK's instrument data loader: the report kept in [file]. */
    @JvmStatic fun Z(file: java.io.File): Na.d_2 = Na.d_2.load(file)

    @JvmStatic fun C(value: Double, minimumValue: Double): Double = value.coerceAtLeast(minimumValue)
}
