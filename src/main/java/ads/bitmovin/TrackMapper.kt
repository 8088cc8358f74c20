package ads.bitmovin

import tracks.BitmovinTrack

/** Orders tracks by language, then label, then ID. */
object TrackMapper {
    @JvmStatic
    fun toKey(track: BitmovinTrack): String = listOf(track.language.orEmpty(), track.label.orEmpty(), track.id).joinToString("\u0000")
}
