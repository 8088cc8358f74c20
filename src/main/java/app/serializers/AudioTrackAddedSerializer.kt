/*
 * Round-trips AudioTrackAdded events through kotlinx.serialization and hands the track itself to
 * whatever AudioTrack serializer the active module supplies. deserialize reads indices until
 * DECODE_DONE, marks index 0 in a bitmask and rejects any other index. After endStructure it
 * checks the mask before constructing the event. serialize opens the same descriptor and writes
 * the track as element 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.event.SourceEvent.AudioTrackAdded
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes AudioTrackAdded as one required element "track". AudioTrack resolves only through
 * the SerializersModule's contextual registrations.
 */
object AudioTrackAddedSerializer : KSerializer<AudioTrackAdded> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTrackAdded", null, 1).apply {
        addElement("track", false)
    }

    override fun deserialize(decoder: Decoder): AudioTrackAdded {
        var seen1 = 0
        var track: AudioTrack? = null

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        // No fallback serializer is given, so a module without an AudioTrack
                        // registration makes this throw. If the key repeats, the later decode
                        // replaces the stored value.
                        track = decodeSerializableElement(descriptor, i, ContextualSerializer(AudioTrack::class, null, emptyArray()), track)
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }

        // With seen1 at 0 the masked value is 0, which differs from 1, so a missing track throws
        // here. This check is what keeps track!! below from failing.
        if (1 != seen1 and 1) throwMissingFieldException(seen1, 1, descriptor)

        return AudioTrackAdded(track!!)
    }

    override fun serialize(encoder: Encoder, value: AudioTrackAdded) {
        // Inside the lambda, encoder is the composite encoder from beginStructure and shadows the
        // parameter.
        encoder.beginStructure(descriptor).also { encoder ->
            encoder.encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()), value.track)
            encoder.endStructure(descriptor)
        }
    }
}
