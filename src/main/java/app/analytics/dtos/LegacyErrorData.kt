package app.analytics.dtos

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Error object with only a message and details
 */
@Serializable(with = LegacyErrorDataSerializer::class)
internal data class LegacyErrorData(
    val msg: String,
    val details: List<String> = emptyList()
) {
    // Used by the serializer; fails when "msg" was not decoded, so the fallback message is never kept
    @OptIn(InternalSerializationApi::class)
    constructor(msg: String?, seen: Int, details: List<String>?) : this(
        msg.orEmpty(),
        if ((seen and 2) == 0) emptyList() else details.orEmpty(),
    ) {
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, LegacyErrorDataSerializer.descriptor)
        }
    }

    companion object {
        /**
         * Index 0 is null because "msg" uses the built-in string serializer. PUBLICATION may build
         * the list serializer more than once under contention, but every caller sees one published
         * value.
         */
        internal val childSerializers: Array<Lazy<KSerializer<List<String>>>?> =
            arrayOf(
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
            )
    }
}
