/*
 * Holds the persisted record for one offline content item. The serializer decodes the fields into
 * nullable locals plus a bit mask and then calls the secondary constructor. That constructor
 * checks the mask, unwraps the nulls and wraps the raw callback bytes before the primary
 * constructor runs.
 */
@file:OptIn(InternalSerializationApi::class)

package offline.persistence

import com.bitmovin.player.api.source.SourceConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.LazyThreadSafetyMode

@Serializable(with = OfflineContentSurrogateSerializer::class)
data class OfflineContentSurrogate(
    val version: Int = 0,
    val contentId: String,
    val rootFolder: String,
    val sourceConfig: SourceConfig,
    val parceledCallbacks: ParceledOfflineContentCallbacks,
) {
    // Deserialization constructor: `seen` marks the decoded fields; all but version are required.
    constructor(
        seen: Int,
        version: Int,
        contentId: String?,
        rootFolder: String?,
        sourceConfig: SourceConfig?,
        parceledCallbacks: ByteArray?,
    ) : this(
        kotlin.run {
            // Bits are version 1, contentId 2, rootFolder 4, sourceConfig 8 and callbacks 16; seen
            // 29 masks to 28 and throws, while seen 30 passes with version defaulted to 0.
            if (30 != (seen and 30)) {
                throwMissingFieldException(seen, 30, OfflineContentSurrogateSerializer.descriptor)
            }
            if ((seen and 1) == 0) 0 else version
        },
        contentId!!,
        rootFolder!!,
        sourceConfig!!,
        ParceledOfflineContentCallbacks(parceledCallbacks!!),
    )

    companion object {
        @JvmField
        val childSerializers = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(0)),
            null
        )
    }
}
