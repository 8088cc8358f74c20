/*
 * Reads and writes a SourceAdded event as a two-element structure: source, then index. The source
 * element uses the module's contextual Source serializer and falls back to polymorphic dispatch
 * when none is registered. The index element is a plain Int. Decoding collects both into locals
 * and records each in a bit mask, and the event is built only once both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.SourceAdded
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object SourceAddedSerializer : KSerializer<SourceAdded> {
    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.SourceAdded", null, 2).also {
            it.addElement("source", false)
            it.addElement("index", false)
        }

    override fun deserialize(decoder: Decoder): SourceAdded {
        val desc = descriptor
        val selector = decoder.beginStructure(desc)
        var reading = true
        var source: Source? = null
        // Bit 1 marks source and bit 2 marks index. For example, input carrying only source ends
        // with seen = 1.
        var seen = 0
        var i = 0

        while (reading) {
            when (val index = selector.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false

                0 -> {
                    // The current value is passed in, so a repeated key is decoded against it.
                    // Polymorphic dispatch on Source is used when no contextual serializer is
                    // registered.
                    source = selector.decodeSerializableElement(desc, 0,
                        ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), arrayOf()), source)
                    seen = seen or 1
                }

                1 -> {
                    i = selector.decodeIntElement(desc, 1)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        selector.endStructure(desc)
        // Both fields are required.
        if ((seen and 3) != 3) {
            // With seen = 1 the missing bit is 2, so the exception reports the index element.
            throwMissingFieldException(seen, 3, desc)
        }

        // Execution reaches here only with bit 1 set, so source was assigned during the loop.
        return SourceAdded(source!!, i)
    }

    override fun serialize(encoder: Encoder, value: SourceAdded) {
        val desc = descriptor

        encoder.encodeStructure(desc) {
            // Elements are written in descriptor order, using the same Source serializer that
            // decoding uses.
            encodeSerializableElement(desc, 0,
                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), arrayOf()), value.b)
            encodeIntElement(desc, 1, value.c)
        }
    }
}
