/*
 * Encodes the player's cue-exit event by copying the cue's start, text, spanned text, html and
 * image into a surrogate, together with whatever UrlEncoder.convertCue returns for the cue. The
 * surrogate is written with its own serializer. The descriptor reuses the surrogate's structure
 * under the name "PlayerEvent.CueExit", and decoding always throws.
 */
package app.serializers

import com.bitmovin.player.api.event.PlayerEvent.CueExit
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object CueExitSerializer : KSerializer<CueExit> {
    override val descriptor = SerialDescriptor("PlayerEvent.CueExit", CueExitSurrogate.serializer().descriptor)

    override fun serialize(encoder: Encoder, value: CueExit) {
        val surrogate = CueExitSurrogate(
            value.cue.start,
            value.cue.text,
            value.cue.spannedText,
            value.cue.html,
            value.cue.image,
            UrlEncoder.convertCue(value.cue),
        )
        encoder.encodeSerializableValue(CueExitSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): CueExit {
        throw NotImplementedError("Deserializing PlayerEvent.CueExit not implemented")
    }
}
