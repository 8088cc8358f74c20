// Stands in for kotlin.ranges (coerceAtLeast, ...) under its R8 name; Z is the Facebook SDK's instrument report loader and m the player's cast-connected check, merged under the same name.
package Nc

object I_2 {
    /** As the Facebook SDK's instrument data loader: the report kept in [file]. */
    @JvmStatic fun Z(file: java.io.File): Na.d_2 = Na.d_2.load(file)

    @JvmStatic fun C(value: Double, minimumValue: Double): Double = value.coerceAtLeast(minimumValue)

    /** As the player's castsession.isConnected: connected, or still disconnecting. */
    @JvmStatic fun m(state: castsession.CastConnectionState): Boolean = castsession.isConnected(state)
}
