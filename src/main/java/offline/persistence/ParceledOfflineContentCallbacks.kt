/*
 * Wraps the parcelled callback bytes as a value class with a custom serializer.
 */
package offline.persistence

import kotlinx.serialization.Serializable

@Serializable(with = ParceledOfflineContentCallbacksSerializer::class)
@JvmInline
value class ParceledOfflineContentCallbacks(val data: ByteArray)
