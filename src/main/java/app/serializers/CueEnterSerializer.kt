/*
 * Writes the player's CueEnter event, imported here as CaptionEvent. Its cue's start time, alt
 * text, image, id and text, plus an image url from UrlEncoder.convertCue, are copied into a
 * CueExitSurrogate, which is then encoded. The descriptor reuses the surrogate serializer's
 * descriptor under the name PlayerEvent.CueEnter.
 */
package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.CueEnter as CaptionEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CueEnterSerializer : KSerializer<CaptionEvent> {
    override val descriptor: SerialDescriptor =
        SerialDescriptor("PlayerEvent.CueEnter", CueExitSurrogate.serializer().descriptor)

    override fun deserialize(decoder: Decoder): CaptionEvent {
        throw NotImplementedError("Deserializing PlayerEvent.CueEnter not implemented")
    }

    override fun serialize(encoder: Encoder, value: CaptionEvent) {
        val surrogate = CueExitSurrogate(
            startTime = value.cue.start,
            imageUrl = UrlEncoder.convertCue(value.cue),
            alt = value.cue.alt,
            bitmap = value.cue.image,
            id = value.cue.id,
            text = value.cue.text
        )
        encoder.encodeSerializableValue(CueExitSurrogate.serializer(), surrogate)
    }
}
