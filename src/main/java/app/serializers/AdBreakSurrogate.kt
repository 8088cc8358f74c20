/*
 * Represents an ad break as a data class implementing AdBreak, encoded through
 * AdBreakSurrogateSerializer. Decoding enters through the secondary constructor, which receives a
 * bitmask of the elements read. The companion's fieldSerializers lists the element serializers in
 * the order id, scheduleTime, ads, replaceContentDuration.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.advertising.AdBreak
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Seen bits 1, 2 and 4 (id, scheduleTime, ads) must all be set. The check runs inside also, before
 * the !!, so a gap raises a missing-field error rather than a null error. Without bit 8,
 * replaceContentDuration becomes null. Example: seen 7 gives a null duration, and seen 5 throws.
 */
@Serializable(with = AdBreakSurrogateSerializer::class)
internal data class AdBreakSurrogate(override val id: String, override val scheduleTime: Double, override val ads: List<AdDataSurrogate>, override val replaceContentDuration: Double?) : AdBreak {
    /** Decoding constructor: id, scheduleTime and ads are required, replaceContentDuration is null when absent. */
    constructor(seen: Int, id: String?, scheduleTime: Double, ads: List<Any?>?, replaceContentDuration: Double?) : this(
        id.also { if ((seen and 7) != 7) throwMissingFieldException(seen, 7, AdBreakSurrogateSerializer.descriptor) }!!,
        scheduleTime,
        @Suppress("UNCHECKED_CAST") (ads as List<AdDataSurrogate>),
        if ((seen and 8) == 0) null else replaceContentDuration,
    )

    /**
     * Each entry is lazy, so a serializer is only built the first time it is accessed.
     */
    companion object {
        /** Element serializers by index; only the ads list (2) needs one built here. */
        val fieldSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { Double.serializer() },
            lazy { ListSerializer(AdDataSurrogate.serializer()) },
            lazy { Double.serializer().nullable },
        )
    }
}
