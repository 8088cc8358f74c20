/*
 * Reads and writes OfflineContentSurrogate as a five-element structure whose element indices
 * follow the descriptor built in init. Decoding loops over whatever indices the format reports,
 * stores each value and ORs a bit into a mask. It then hands the mask and raw values to the
 * surrogate's checking constructor. Encoding writes version only when needed, then the four
 * required fields in index order. The SourceConfig serializer comes from the lazy slot 3 of the
 * surrogate's shared array, so it is built once on first use.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package offline.persistence

import com.bitmovin.player.api.source.SourceConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OfflineContentSurrogateSerializer : GeneratedSerializer<OfflineContentSurrogate> {
    /**
     * Assigned once in init; the element order there fixes the indices 0 to 4 used everywhere
     * below.
     */
    override val descriptor: PluginGeneratedSerialDescriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        OfflineContentSurrogate.childSerializers[3]!!.value as KSerializer<*>,
        ParceledOfflineContentCallbacksSerializer,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OfflineContentSurrogate {
        val descriptor = descriptor
        val c = decoder.beginStructure(descriptor)
        val childSerializers = OfflineContentSurrogate.childSerializers
        var i = 0
        var i2 = 0
        var contentId: String? = null
        var rootFolder: String? = null
        var sourceConfig: SourceConfig? = null
        var parceledCallbacks: ByteArray? = null

        var reading = true
        while (reading) {
            // Formats may return indices in any order or skip some; -1 means no elements remain.
            val d = c.decodeElementIndex(descriptor)
            when (d) {
                -1 -> reading = false
                0 -> {
                    i = c.decodeIntElement(descriptor, 0)
                    // Mask bits mirror indices: index n sets bit 1 shl n, so a full record ends
                    // with 31.
                    i2 = i2 or 1
                }

                1 -> {
                    contentId = c.decodeStringElement(descriptor, 1)
                    i2 = i2 or 2
                }

                2 -> {
                    rootFolder = c.decodeStringElement(descriptor, 2)
                    i2 = i2 or 4
                }

                3 -> {
                    // If the index repeats, the value decoded earlier is passed in as the previous
                    // value.
                    sourceConfig = c.decodeSerializableElement(
                        descriptor,
                        3,
                        childSerializers[3]!!.value as KSerializer<SourceConfig>,
                        sourceConfig
                    )
                    i2 = i2 or 8
                }

                4 -> {
                    // The callbacks travel as the value class, so the stored bytes are wrapped for
                    // the previous value and unwrapped again after decoding.
                    val callbacks = c.decodeSerializableElement<ParceledOfflineContentCallbacks?>(
                        descriptor,
                        4,
                        ParceledOfflineContentCallbacksSerializer,
                        parceledCallbacks?.let { data ->
                            ParceledOfflineContentCallbacks(
                                data
                            )
                        }
                    )
                    if (callbacks != null) {
                        parceledCallbacks = callbacks.data
                    } else {
                        parceledCallbacks = null
                    }

                    i2 = i2 or 16
                }

                else -> throw UnknownFieldException(d)
            }
        }

        c.endStructure(descriptor)
        // The null checks and the missing-field error happen inside this constructor, not in the
        // loop.
        return OfflineContentSurrogate(i2, i, contentId, rootFolder, sourceConfig, parceledCallbacks)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OfflineContentSurrogate) {
        val descriptor = descriptor
        val c = encoder.beginStructure(descriptor)
        // A version of 0 is skipped unless the format asks for defaults; reading then leaves bit 1
        // unset and the constructor restores 0.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.version != 0) {
            c.encodeIntElement(descriptor, 0, value.version)
        }

        c.encodeStringElement(descriptor, 1, value.contentId)
        c.encodeStringElement(descriptor, 2, value.rootFolder)

        val childSerializers = OfflineContentSurrogate.childSerializers

        val sourceConfigSerializer =
            childSerializers[3]!!.value as KSerializer<SourceConfig>
        c.encodeSerializableElement(
            descriptor, 3, sourceConfigSerializer, value.sourceConfig
        )
        c.encodeSerializableElement(
            descriptor,
            4,
            ParceledOfflineContentCallbacksSerializer,
            value.parceledCallbacks
        )
        c.endStructure(descriptor)
    }

    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.offline.persistence.OfflineContentSurrogate", this, 5)
        // true marks version optional; the other four are required, which matches mask 30 in the
        // constructor.
        generatedDescriptor.addElement("version", true)
        generatedDescriptor.addElement("contentId", false)
        generatedDescriptor.addElement("rootFolder", false)
        generatedDescriptor.addElement("sourceConfig", false)
        generatedDescriptor.addElement("parceledCallbacks", false)
        descriptor = generatedDescriptor
    }
}
