/*
 * Converts LoadErrorFallbackConfig.HttpStatusCode to and from a structure with one required
 * element, statusCodes, a list of ints. One shared list serializer handles the element in both
 * directions. deserialize tracks whether the element was read and throws if it was not.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.bitmovin.player.api.LoadErrorFallbackConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object HttpStatusCodeSerializer : KSerializer<LoadErrorFallbackConfig.HttpStatusCode> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.LoadErrorFallbackConfig.HttpStatusCode",
        null,
        1
    ).also {
        it.addElement("statusCodes", false)
    }

    /**
     * Shared by deserialize and serialize, so both read and write the same list-of-int format.
     */
    private val serializer = ListSerializer(Int.serializer())

    override fun deserialize(decoder: Decoder): LoadErrorFallbackConfig.HttpStatusCode {
        val dec = decoder.beginStructure(descriptor)
        var statusCodes: List<Int>? = null
        // one bit per element that has been read
        var seen = 0

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> {
                    statusCodes = dec.decodeSerializableElement(descriptor, 0, serializer, statusCodes)
                    // With one element, the mask needs only bit 1, so plain assignment is enough.
                    // A repeated element just sets it again.
                    seen = 1
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)

        // An empty structure leaves seen at 0 and throws here, so the statusCodes!! below only
        // runs after a list was decoded.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        return LoadErrorFallbackConfig.HttpStatusCode(statusCodes!!)
    }

    override fun serialize(encoder: Encoder, value: LoadErrorFallbackConfig.HttpStatusCode) {
        // encodeStructure opens the structure, runs the block and closes it, so no explicit
        // endStructure is needed.
        return encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, serializer, value.statusCodes)
        }
    }
}
