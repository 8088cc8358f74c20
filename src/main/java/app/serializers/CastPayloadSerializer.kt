/*
 * Converts the player's CastPayload to and from a two-element structure that holds currentTime as
 * a double and deviceName as a nullable string. deserialize records each element it reads in a bit
 * mask and refuses input that lacks either one. serialize always writes both, index 0 then 1, so
 * what it writes decodes back.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.bitmovin.player.api.event.data.CastPayload
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CastPayloadSerializer : KSerializer<CastPayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.data.CastPayload",
        null,
        2
    ).also {
        it.addElement("currentTime", false)
        it.addElement("deviceName", false)
    }

    override fun deserialize(decoder: Decoder): CastPayload {
        val dec = decoder.beginStructure(descriptor)
        var deviceName: String? = null
        // 0.0 is only a starting value. The mask check stops it from reaching the result when
        // currentTime is absent.
        var currentTime = 0.0
        // one bit per element that has been read
        var seen = 0

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> {
                    currentTime = dec.decodeDoubleElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    deviceName =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            deviceName
                        )
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)

        // Example: input with only currentTime gives seen = 1. 1 and 3 is 1, not 3, so this
        // throws. deviceName may be null, but it must be present.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The arguments are positional: currentTime first, then deviceName.
        return CastPayload(
            currentTime,
            deviceName
        )
    }

    override fun serialize(encoder: Encoder, value: CastPayload) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeDoubleElement(descriptor, 0, value.currentTime)
        // A null deviceName is still written, which keeps element 1 present for the required check
        // on decoding.
        enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.deviceName)
        enc.endStructure(descriptor)
    }
}
