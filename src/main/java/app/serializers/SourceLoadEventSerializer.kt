/*
 * Encodes a SourceEvent.Load as a structure with one required element, source, and decodes it
 * back. Both directions resolve the Source serializer the same way, through the serializers module
 * of the format in use, so that module decides how a Source looks in the output. Decoding tracks
 * presence with a boolean instead of a bit mask. It throws a missing-field exception when source
 * never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.event.SourceEvent.Load

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SourceLoadEventSerializer : KSerializer<Load> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Load", null, 1).apply {
            addElement("source", false)
        }

    override fun deserialize(decoder: Decoder): Load {
        // source stays null until element 0 is read. havePropSource records that the read
        // happened.
        var source: Source? = null
        var havePropSource = false
        decoder.decodeStructure(descriptor) {
            // The loop exits through break on DECODE_DONE. Any other index throws
            // UnknownFieldException.
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        // A serializer registered in the module for Source is used first.
                        // Otherwise the polymorphic serializer applies, and it needs the concrete
                        // subclass registered. A repeated key decodes again and the last value is
                        // kept.
                        source = decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(
                                Source::class,
                                PolymorphicSerializer(Source::class),
                                arrayOf()
                            ),
                            source
                        )
                        havePropSource = true
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        if (!havePropSource) {
            // The mask passed is 0, so against 0x1 the exception always names source as the
            // missing element.
            throwMissingFieldException(0, 0x1, descriptor)
        }

        // Reached only after source was read, so the !! holds.
        return Load(source!!)
    }

    /**
     * Uses the same lookup as deserialize. What gets written matches what decoding expects only
     * when the same serializers module is in effect on both sides.
     */
    override fun serialize(encoder: Encoder, value: Load) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(
                    Source::class,
                    PolymorphicSerializer(Source::class),
                    arrayOf()
                ),
                value.source
            )
        }
    }
}
