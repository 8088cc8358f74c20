/*
 * Writes a track entry string as a single string value, so it round-trips unchanged: decoding
 * reads back exactly what encoding wrote.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A stored track entry, written as its track id.
 */
object TrackEntrySerializer : KSerializer<String> {
    /**
     * Declared as a primitive STRING named TrackEntry, so formats write it as a plain string
     * value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("TrackEntry", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String = decoder.decodeString()

    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
}
