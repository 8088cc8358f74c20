/*
 * Encodes an EMSG event message by copying its scheme ID URI, value, duration in milliseconds, id
 * and message data into a surrogate. The surrogate is written with its own serializer, whose
 * descriptor this object also reports, and decoding always throws.
 */
package app.serializers

import com.bitmovin.player.api.metadata.emsg.EventMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventMessageSerializer : KSerializer<EventMessage> {
    override val descriptor = EventMessageSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: EventMessage) {
        val surrogate = EventMessageSurrogate( value.schemeIdUri, value.value, value.durationMs, value.id, value.messageData)
        encoder.encodeSerializableValue(EventMessageSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): EventMessage {
        throw NotImplementedError("Deserializing EventMessage not implemented")
    }
}
