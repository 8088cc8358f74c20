/*
 * Writes a VttLine as a bare value rather than a structure: a NumericVttLine becomes its float,
 * for example 3.0, and any other line becomes the string auto.
 */
package app.serializers

import app.vtt.NumericVttLine
import app.vtt.VttLine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused")
object VttLineSerializer : KSerializer<VttLine> {
    override val descriptor: SerialDescriptor = VttLine.serializer().descriptor

    override fun serialize(encoder: Encoder, value: VttLine) {
        when (value) {
            is NumericVttLine -> encoder.encodeFloat(value.value)
            else -> encoder.encodeString("auto")
        }
    }

    override fun deserialize(decoder: Decoder): VttLine {
        throw NotImplementedError("Deserializing VttLine not implemented")
    }
}
