/*
 * Reads and writes LegacyErrorData over a two-element descriptor, with msg required and details
 * optional. Decoding gathers whichever elements arrive and tracks them in a two-bit mask. It
 * passes that mask to the data class's checking constructor, which throws without msg and uses an
 * empty list without details. The string-list serializer is shared lazily through the data class's
 * companion array, for both decoding and encoding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics.dtos

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object LegacyErrorDataSerializer : GeneratedSerializer<LegacyErrorData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.analytics.dtos.LegacyErrorData", this, 2).apply {
            addElement("msg", false)
            // Optional, so formats may leave details out; the constructor supplies the empty
            // default when bit 1 is clear.
            addElement("details", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer(), LegacyErrorData.childSerializers[1]!!.value)
    }

    override fun deserialize(decoder: Decoder): LegacyErrorData {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        val localSerialDelegates = LegacyErrorData.childSerializers
        var loopDone = true
        var localMsg: String? = null
        var localDetails: List<String>? = null
        var bitField0: Int = 0

        while (loopDone) {
            when (val index = composite.decodeElementIndex(serialDesc)) {
                -1 -> loopDone = false
                0 -> {
                    localMsg = composite.decodeStringElement(serialDesc, 0)
                    bitField0 = bitField0 or (1 shl 0)
                }

                1 -> {
                    // The previous list is passed in, so a repeated details key is handled as the
                    // format decides.
                    localDetails = composite.decodeSerializableElement(serialDesc, 1, localSerialDelegates[1]!!.value, localDetails)
                    bitField0 = bitField0 or (1 shl 1)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDesc)
        // Mask examples: {"msg":"x"} gives 1, so details becomes empty; {"details":[]} gives 2,
        // and the constructor throws because msg is missing.
        return LegacyErrorData(localMsg, bitField0, localDetails)
    }

    override fun serialize(encoder: Encoder, value: LegacyErrorData) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.msg)
        // details is left out when it equals the empty default, unless the format asks for
        // defaults. So ["a"] is always written, and [] only when defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.details != emptyList<String>()) {
            output.encodeSerializableElement(serialDesc, 1, LegacyErrorData.childSerializers[1]!!.value, value.details)
        }
        output.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
