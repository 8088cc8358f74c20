// Stands in for kotlinx.serialization.internal.ArrayListSerializer under its R8 name (kind 0 = ArrayList).
package se

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Suppress("UNUSED_PARAMETER")
fun <E> d_2(elementSerializer: KSerializer<E>, kind: Int): KSerializer<List<E>> = ListSerializer(elementSerializer)
