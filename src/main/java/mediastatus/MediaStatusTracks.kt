package mediastatus

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack

/** The audio tracks of the media the receiver plays; none without a status. */
fun MediaStatus?.getAudioTracks(): List<MediaTrack> = tracksOfType(MediaTrack.TYPE_AUDIO)

/** The text (subtitle and caption) tracks of the media the receiver plays. */
fun MediaStatus?.getSubtitleTracks(): List<MediaTrack> = tracksOfType(MediaTrack.TYPE_TEXT)

private fun MediaStatus?.tracksOfType(type: Int): List<MediaTrack> =
    this?.mediaInfo?.mediaTracks.orEmpty().filter { it.type == type }

/** The one of [tracks] whose id the receiver reports active, if any. */
@JvmName("getActiveAudioTrack")
fun MediaStatus?.getActiveTrack(tracks: List<AudioTrack>): AudioTrack? =
    tracks.firstOrNull { isActive(it.id) }

/** The one of [tracks] whose id the receiver reports active, if any. */
@JvmName("getActiveSubtitleTrack")
fun MediaStatus?.getActiveTrack(tracks: List<SubtitleTrack>): SubtitleTrack? =
    tracks.firstOrNull { isActive(it.id) }

private fun MediaStatus?.isActive(trackId: String): Boolean {
    val id = trackId.toLongOrNull() ?: return false
    return this?.activeTrackIds?.contains(id) == true
}
