// Stands in for kotlinx.serialization.internal.StringSerializer under its R8 name.
package se

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object r0_2 {
    @JvmField val a: KSerializer<String> = String.serializer()
}
