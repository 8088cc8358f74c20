// Stands in for kotlinx.serialization.internal.LinkedHashMapSerializer under its R8 name (kind 1 = LinkedHashMap).
package se

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

@Suppress("UNUSED_PARAMETER")
fun <K, V> G_2(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>, kind: Int): KSerializer<Map<K, V>> =
    MapSerializer(keySerializer, valueSerializer)
