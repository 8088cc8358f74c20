/*
 * Encodes a ScalingModeChanged event as a structure of two required ScalingMode enum elements,
 * from and to, and decodes it back. At every use, each direction builds an enum serializer from
 * ScalingMode.values() under the same serial name, so both elements and both directions agree on
 * how constants are written. Decoding tracks which elements appeared in a bit mask and throws a
 * missing-field exception unless both did, before it builds the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.bitmovin.config.ScalingMode
import com.bitmovin.player.api.event.PlayerEvent.ScalingModeChanged

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ScalingModeChangedSerializer : KSerializer<ScalingModeChanged> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.ScalingModeChanged", null, 2).apply {
            // Index 0 is from and index 1 is to. deserialize and serialize both rely on these
            // indices.
            addElement("from", false)
            addElement("to", false)
        }

    override fun deserialize(decoder: Decoder): ScalingModeChanged {
        // Bit 0x1 marks from and 0x2 marks to. When both have been read, seen is 0x3.
        var seen: Int = 0
        var from: ScalingMode? = null
        var to: ScalingMode? = null
        decoder.decodeStructure(descriptor) {
            var done = false
            while (!done) {
                when (val i = this.decodeElementIndex(descriptor)) {
                    0 -> {
                        // A new enum serializer is built on each call. Its entries come from
                        // ScalingMode.values(), so the constants present at runtime decide which
                        // values decode.
                        from = this.decodeSerializableElement(
                            descriptor,
                            0,
                            createSimpleEnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()),
                            from
                        )
                        seen = seen or 0x1
                    }
                    1 -> {
                        to = this.decodeSerializableElement(
                            descriptor,
                            1,
                            createSimpleEnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()),
                            to
                        )
                        seen = seen or 0x2
                    }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // Example: input with only from gives seen 0x1, and 0x1 and 0x3 is 0x1, not 0x3, so the
        // exception reports to as missing.
        if (seen and 0x3 != 0x3) {
            throwMissingFieldException(seen, 0x3, descriptor)
        }

        // Both !! hold because the mask check above passed.
        return ScalingModeChanged(from!!, to!!)

    }

    /**
     * from is written before to, in descriptor order.
     */
    override fun serialize(encoder: Encoder, value: ScalingModeChanged) {
        encoder.encodeStructure(descriptor) {
            this.encodeSerializableElement(
                descriptor,
                0,
                createSimpleEnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()),
                value.from
            )
            this.encodeSerializableElement(
                descriptor,
                1,
                createSimpleEnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()),
                value.to
            )
        }
    }
}
