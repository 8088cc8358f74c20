/*
 * Encodes DeviceDescription.ModelName as a structure with one required string element, name, and
 * decodes it back. Both directions share a descriptor in which index 0 is name. Decoding loops
 * until the end of the structure, records in a bit mask whether name appeared, and throws a
 * missing-field exception if it did not.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import com.bitmovin.player.api.DeviceDescription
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ModelNameSerializer : KSerializer<DeviceDescription.ModelName> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.DeviceDescription.ModelName", null, 1).apply {
            addElement("name", false)
        }

    override fun deserialize(decoder: Decoder): DeviceDescription.ModelName {
        var seen: Int = 0
        var name: String? = null
        decoder.decodeStructure(descriptor) {
            var done = false
            while (!done) {
                when (val i = this.decodeElementIndex(this@ModelNameSerializer.descriptor)) {
                    0 -> {
                        // A repeated name key overwrites the earlier value.
                        name = this.decodeStringElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // For input with no name, seen stays 0, and 0 and 0x1 is not 0x1. The exception then names
        // the missing element from the descriptor.
        if (seen and 0x1 != 0x1) {
            throwMissingFieldException(seen, 0x1, descriptor)
        }

        // name is non-null here because the mask check passed.
        return DeviceDescription.ModelName(name!!)
    }

    override fun serialize(encoder: Encoder, value: DeviceDescription.ModelName) {
        encoder.encodeStructure(descriptor) {
            // Writes name as a string element at index 0, matching the index deserialize reads.
            this.encodeStringElement(descriptor, 0, value.name)
        }
    }
}
