package zalvilia

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/**
 * Cast event carrying the available subtitle tracks.
 */
class GetAvailableSubtitlesEvent(val subtitleTracks: Array<SubtitleTrack>) : CastEvent() {
    // Arrays need content-based equality, so equals and hashCode are written by hand.

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // With the exact class comparison, a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as GetAvailableSubtitlesEvent

        // Tracks are compared element by element in order, so the same tracks in a different order
        // are not equal.
        if (!subtitleTracks.contentEquals(other.subtitleTracks)) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses array content, matching equals.
        return subtitleTracks.contentHashCode()
    }

    override fun toString(): String {
        return "GetAvailableSubtitles(subtitleTracks=${subtitleTracks.contentToString()})"
    }
}
