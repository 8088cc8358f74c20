// Stands in for kotlinx.serialization.descriptors.PrimitiveKind under its R8 name (p = STRING).
package qe

import kotlinx.serialization.descriptors.PrimitiveKind

object e_2 {
    @JvmField val p: PrimitiveKind = PrimitiveKind.STRING
}
