package listeners

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import audio.AudioTrackIdStorage

/**
 * Gives each audio track group the media player reports an ID of its own, kept while the group
 * stays: a new group gets the storage's next index.
 */
internal class TrackIdStorageListener(private val storage: AudioTrackIdStorage, private val kind: Int) : Player.Listener {
    override fun onTracksChanged(tracks: Tracks) {
        for (group in tracks.groups) {
            if (group.type != C.TRACK_TYPE_AUDIO) continue
            val trackGroup = group.mediaTrackGroup
            if (trackGroup !in storage.entries) storage.entries[trackGroup] = (storage.index++).toString()
        }
    }
}
