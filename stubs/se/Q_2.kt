// Stands in for kotlinx.serialization.internal.LongSerializer under its R8 name.
package se

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object Q_2 {
    @JvmField val a: KSerializer<Long> = Long.serializer()
}
