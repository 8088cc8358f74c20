package zalvilia

import com.bitmovin.player.api.media.audio.AudioTrack

/**
 * Cast event carrying the available audio tracks.
 */
class GetAvailableAudioEvent(val audioTracks: Array<AudioTrack>) : CastEvent() {
    // Arrays need content-based equality, so equals and hashCode are written by hand.

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // With the exact class comparison, a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as GetAvailableAudioEvent

        // Tracks are compared element by element in order, so the same tracks in a different order
        // are not equal.
        if (!audioTracks.contentEquals(other.audioTracks)) return false

        return true
    }

    override fun hashCode(): Int {
        return audioTracks.contentHashCode()
    }

    override fun toString(): String {
        return "GetAvailableAudio(audioTracks=${audioTracks.contentToString()})"
    }
}
