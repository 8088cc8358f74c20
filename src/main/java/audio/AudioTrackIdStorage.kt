package audio

import listeners.TrackIdStorageListener
import n2.N_2

internal class AudioTrackIdStorage {

    val entries = mutableMapOf<N_2, String>()

    val listener = TrackIdStorageListener(this, 11)
    @JvmField
    public var index = 0

    /**
     * mutableMapOf keeps insertion order, so on duplicate ids the earliest entry wins; null if
     * none matches.
     */
    internal fun findTrack(trackId: String): N_2? = entries.toList().firstOrNull {
        trackId == it.second
    }?.first
}
