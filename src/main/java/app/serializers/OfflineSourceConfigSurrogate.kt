/*
 * Defines the written form of a source config for on-device content, together with a hand-written
 * serializer that handles only SourceConfig2's five base elements. Encoding lists the elements in
 * descriptor order and writes each one with the serializer at the same index. Decoding fills a
 * value array and a bitmask of the indices it read, then hands both to the decoding constructor.
 * There SourceConfig2 requires bits 0 and 1 (url and type) and nulls any optional element whose
 * bit is unset.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.bitmovin.player.api.source.SourceType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** The written form of the serializers' base and subclass names for source configs. */
typealias SourceConfigSurrogateBase = SourceConfig2
typealias SourceConfigSurrogate = SourceConfig3

/**
 * A source config for content played from the device: only the base elements (URL, type, MIME
 * type, tracking URL and start options) are kept.
 */
@Serializable(with = OfflineSourceConfigSurrogateSerializer::class)
class OfflineSourceConfigSurrogate : SourceConfig2 {
    /**
     * Decoding path: seen1 is passed through unchanged, so SourceConfig2 can check the required
     * bits and drop unread optional elements.
     */
    constructor(seen1: Int, url: String?, type: String?, mimeType: String?, trackingUrl: String?, options: SourceOptionsSurrogate?) :
        super(seen1, url, type, mimeType, trackingUrl, options)

    /**
     * Built from live data: mime type and tracking URL stay null, no options are kept, and the
     * type is the enum name in lower case.
     */
    constructor(url: String, type: SourceType) : super(url, type, null, false, null)
}

object OfflineSourceConfigSurrogateSerializer : KSerializer<OfflineSourceConfigSurrogate> {
    /**
     * Indices 0 to 4 here must line up with the serializers array and with the value arrays in
     * serialize and deserialize. url and type are marked required; the other three are optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.OfflineSourceConfigSurrogate", null, 5).apply {
            addElement("url", false)
            addElement("type", false)
            addElement("mimeType", true)
            addElement("trackingUrl", true)
            addElement("options", true)
        }

    /**
     * Serializers are indexed like the descriptor's elements, and the last three are nullable
     * because those fields may hold null.
     */
    private val serializers: Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        SourceOptionsSurrogate.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: OfflineSourceConfigSurrogate) {
        val values = arrayOf<Any?>(value.url, value.type, value.mimeType, value.trackingUrl, value.options)
        val output = encoder.beginStructure(descriptor)
        // Every element is passed to the encoder, nulls included, and the format's settings decide
        // whether a null appears in the output.
        values.forEachIndexed { index, element ->
            output.encodeNullableSerializableElement(descriptor, index, serializers[index] as KSerializer<Any>, element)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OfflineSourceConfigSurrogate {
        val values = arrayOfNulls<Any>(5)
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        // Elements arrive in whatever order the input holds them, until DECODE_DONE. Each index
        // sets its bit in seen: reading url and mimeType gives 1 or 4 = 5, and SourceConfig2 then
        // finds (5 and 3) != 3 and throws a missing-field exception.
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // An index outside 0 to 4 throws UnknownFieldException.
            if (index !in 0 until 5) throw UnknownFieldException(index)
            // The slot's earlier value is passed as the previous value, so a repeated key is
            // decoded against what was read first.
            values[index] = input.decodeNullableSerializableElement(descriptor, index, serializers[index] as KSerializer<Any>, values[index])
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return OfflineSourceConfigSurrogate(
            seen, values[0] as String?, values[1] as String?, values[2] as String?, values[3] as String?, values[4] as SourceOptionsSurrogate?,
        )
    }
}
