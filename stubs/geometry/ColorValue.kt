// Stands in for Compose's packed Offset helpers (equality, toString) under the name the session replay code uses.
package geometry

import androidx.compose.ui.geometry.Offset

object ColorValue {
    private fun unpack(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    @JvmStatic fun areEqual(first: Long, second: Long): Boolean = unpack(first) == unpack(second)

    @JvmStatic fun format(packed: Long): String = unpack(packed).toString()
}
