@file:OptIn(InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.serializers

import app.ads.AdTag
import app.ima.ImaAdBreakConfigBase
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializable surrogate holding the fields of a default IMA ad break configuration.
 */
@Serializable(with = DefaultImaAdBreakConfigSurrogateSerializer::class)
data class DefaultImaAdBreakConfigSurrogate(
    override val replaceContentDuration: Double?,
    val id: String,
    val fallbackTags: Array<AdTag>,
    override val position: String,
    val skippableAfter: Double?,
    override val tag: AdTag,
) : ImaAdBreakConfigBase {
    /** Decoding constructor: all six elements are required, the two durations may be null. */
    constructor(
        mask: Int,
        replaceContentDuration: Double?,
        id: String?,
        fallbackTags: Array<AdTag>?,
        position: String?,
        skippableAfter: Double?,
        tag: AdTag?,
    ) : this(
        replaceContentDuration.also { if ((mask and 0x3f) != 0x3f) throwMissingFieldException(mask, 0x3f, DefaultImaAdBreakConfigSurrogateSerializer.descriptor) },
        id!!,
        fallbackTags!!,
        position!!,
        skippableAfter,
        tag!!,
    )

    companion object {
        /** Element serializers by index; the tag array (2) and the tag (5) are built here. */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Double.serializer().nullable },
            lazy { String.serializer() },
            lazy { ArraySerializer(AdTag.serializer()) },
            lazy { String.serializer() },
            lazy { Double.serializer().nullable },
            lazy { AdTag.serializer() },
        )
    }
}
