/*
 * Converts FeatureConfigContainer to and from any kotlinx.serialization format through a
 * one-element descriptor. Decoding reads element indices until the end marker and records each
 * field seen in a bit mask. It then hands the mask to the container's checking constructor.
 * Encoding always writes errorDetails, null included. The file-level suppression lets it use the
 * library's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics.dtos

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object FeatureConfigContainerSerializer : GeneratedSerializer<FeatureConfigContainer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.analytics.dtos.FeatureConfigContainer", this, 1).apply {
            // Marked non-optional, so formats treat errorDetails as having no default value.
            addElement("errorDetails", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(ErrorDetailsConfig.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): FeatureConfigContainer {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        var localErrorDetails : ErrorDetailsConfig? = null
        var bitField0: Int = 0
        var input: Int
        var inputDone: Boolean

        inputDone = true

        // Loops until decodeElementIndex returns -1 for the end of the structure; any index other
        // than 0 throws UnknownFieldException.
        while (inputDone) {
            input = composite.decodeElementIndex(serialDesc)
            when (input) {
                -1 -> inputDone = false
                0 -> {
                    localErrorDetails = composite.decodeNullableSerializableElement(serialDesc, 0, ErrorDetailsConfig.serializer(), localErrorDetails)
                    // Set even when the value decoded is null: {"errorDetails":null} gives mask 1
                    // and passes, while {} leaves mask 0 and the constructor throws.
                    bitField0 = bitField0 or (1 shl 0)
                }

                else -> throw UnknownFieldException(input)
            }
        }
        composite.endStructure(serialDesc)
        return FeatureConfigContainer(bitField0, localErrorDetails)
    }

    override fun serialize(encoder: Encoder, value: FeatureConfigContainer) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Nothing is skipped, so a null errorDetails is written as an explicit null and reads back
        // with bit 0 set.
        output.encodeNullableSerializableElement(serialDesc, 0, ErrorDetailsConfig.serializer(), value.errorDetails)
        output.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
