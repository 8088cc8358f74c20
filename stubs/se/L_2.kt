// Stands in for kotlinx.serialization.internal.IntSerializer under its R8 name.
package se

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object L_2 {
    @JvmField val a: KSerializer<Int> = Int.serializer()
}
