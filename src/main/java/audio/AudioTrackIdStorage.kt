/*
 * Maps track groups to string ids and finds a group again from its id.
 */
package audio

import androidx.media3.common.TrackGroup
import listeners.TrackIdStorageListener

internal class AudioTrackIdStorage {

    val entries = mutableMapOf<TrackGroup, String>()

    val listener = TrackIdStorageListener(this, 11)
    @JvmField
    public var index = 0

    /**
     * Scans a snapshot of the map in insertion order. If several groups share an id, the first one
     * wins; an unknown id gives null.
     */
    internal fun findTrack(trackId: String): TrackGroup? = entries.toList().firstOrNull {
        trackId == it.second
    }?.first
}
