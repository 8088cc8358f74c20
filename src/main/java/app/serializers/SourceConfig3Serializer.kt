/*
 * Hand-writes the serializer for SourceConfig3, a flat record of 19 elements. The first five are
 * SourceConfig2's base elements, and the rest run from title to adaptationConfig. The name list,
 * the child serializers, the value array and the constructor call in deserialize all follow one
 * index order, so those four places must change together. Encoding walks the values in that order.
 * Decoding records which indices it read in a bitmask and passes that mask with the values to
 * SourceConfig3's decoding constructor.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceAdaptationConfig
import com.bitmovin.player.api.source.SourceNetworkConfig
import com.bitmovin.player.api.vr.VrConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Writes a SourceConfig3 as its 19 elements, in SourceConfig3's element order: the five base
 * elements, then title through adaptationConfig. url, type, title and thumbnailTrack are required.
 */
object SourceConfig3Serializer : GeneratedSerializer<SourceConfig3> {
    /**
     * Element names by index. Their position fixes each element's bit in the seen mask and its
     * slot in every array below.
     */
    private val names = arrayOf(
        "url", "type", "mimeType", "trackingUrl", "options", "title", "description", "posterUrl", "loadOnStart",
        "subtitleTracks", "thumbnailTrack", "drmConfig", "vrConfig", "videoCodecPriority", "audioCodecPriority",
        "metadata", "liveConfig", "networkConfig", "adaptationConfig",
    )

    /**
     * Passing this serializer lets the descriptor obtain its element descriptors through
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.SourceConfigSurrogate", this, 19).apply {
            // Only indices 0, 1, 5 and 10 (url, type, title, thumbnailTrack) are marked required.
            // For example, index 7 (posterUrl) gets true (optional) and index 10 gets false.
            names.forEachIndexed { index, name -> addElement(name, index !in listOf(0, 1, 5, 10)) }
        }

    /**
     * Element 11 (drmConfig) is resolved from the format's serializers module at run time through
     * ContextualSerializer, so a format with no DrmConfig serializer registered cannot write or
     * read it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 9 to 18, except 11, come from SourceConfig3's lazy serializer table. Each slot
        // used must be non-null or the !! throws, and reading value forces the lazy the first
        // time. The thumbnail track, metadata and live config serializers are wrapped with
        // nullable; the other lazy slots are used as they are.
        val lazies = SourceConfig3.serializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            SourceOptionsSurrogate.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            lazies[9]!!.value,
            (lazies[10]!!.value as KSerializer<ThumbnailTrack>).nullable,
            ContextualSerializer(DrmConfig::class).nullable,
            lazies[12]!!.value,
            lazies[13]!!.value,
            lazies[14]!!.value,
            (lazies[15]!!.value as KSerializer<Map<String, String>>).nullable,
            (lazies[16]!!.value as KSerializer<SourceLiveConfig>).nullable,
            lazies[17]!!.value,
            lazies[18]!!.value,
        )
    }

    /**
     * Values follow descriptor order, and serialize pairs each one with the child serializer at
     * the same index.
     */
    private fun valuesOf(value: SourceConfig3): Array<Any?> = arrayOf(
        value.url, value.type, value.mimeType, value.trackingUrl, value.options, value.title, value.description,
        value.posterUrl, value.loadOnStart, value.subtitleTracks, value.thumbnailTrack, value.drmConfig,
        value.vrConfig, value.videoCodecPriority, value.audioCodecPriority, value.metadata, value.liveConfig,
        value.networkConfig, value.adaptationConfig,
    )

    override fun serialize(encoder: Encoder, value: SourceConfig3) {
        // childSerializers() builds a new array on every call, but the lazy entries it reads are
        // computed only once.
        val serializers = childSerializers()
        val values = valuesOf(value)
        val output = encoder.beginStructure(descriptor)
        values.forEachIndexed { index, element ->
            output.encodeNullableSerializableElement(descriptor, index, serializers[index] as KSerializer<Any>, element)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceConfig3 {
        val serializers = childSerializers()
        val values = arrayOfNulls<Any>(19)
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        // Each decoded index sets its bit. Reading url, type and title sets bits 0, 1 and 5,
        // giving seen = 35, and with 19 elements the highest bit is 18, which fits in an Int.
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // An index outside 0 to 18 throws UnknownFieldException.
            if (index !in 0 until 19) throw UnknownFieldException(index)
            // The slot's earlier value is passed as the previous value, so a repeated key is
            // decoded against what was read first.
            values[index] = input.decodeNullableSerializableElement(descriptor, index, serializers[index] as KSerializer<Any>, values[index])
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        // An absent url or type becomes an empty string and an absent loadOnStart becomes false
        // before the call; seen is handed over with the values.
        return SourceConfig3(
            seen,
            values[0] as String? ?: "",
            values[1] as String? ?: "",
            values[2] as String?,
            values[3] as String?,
            values[4] as SourceOptionsSurrogate?,
            values[5] as String?,
            values[6] as String?,
            values[7] as String?,
            values[8] as Boolean? ?: false,
            values[9] as List<*>?,
            values[10] as ThumbnailTrack?,
            values[11] as DrmConfig?,
            values[12] as VrConfig?,
            values[13] as List<*>?,
            values[14] as List<*>?,
            values[15] as Map<*, *>?,
            values[16] as SourceLiveConfig?,
            values[17] as SourceNetworkConfig?,
            values[18] as SourceAdaptationConfig?,
        )
    }
}
