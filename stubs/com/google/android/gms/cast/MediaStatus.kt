// Stands in for Google Cast's MediaStatus: what the receiver plays and in which state.
package com.google.android.gms.cast

import org.json.JSONObject

class MediaStatus(
    val playerState: Int = PLAYER_STATE_UNKNOWN,
    val idleReason: Int = IDLE_REASON_NONE,
    val mediaInfo: MediaInfo? = null,
    val currentItemId: Int = 0,
    val streamPosition: Long = 0,
    val activeTrackIds: LongArray? = null,
    val isPlayingAd: Boolean = false,
) {
    /**
     * Writes only the player state, idle reason, item id and time (1500 ms becomes 1.5 s), whereas
     * Cast's status JSON also holds the media, volume and more.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("playerState", playerState)
        .put("idleReason", idleReason)
        .put("currentItemId", currentItemId)
        .put("currentTime", streamPosition / 1000.0)

    companion object {
        const val PLAYER_STATE_UNKNOWN = 0
        const val PLAYER_STATE_IDLE = 1
        const val PLAYER_STATE_PLAYING = 2
        const val PLAYER_STATE_PAUSED = 3
        const val PLAYER_STATE_BUFFERING = 4
        const val PLAYER_STATE_LOADING = 5
        const val IDLE_REASON_NONE = 0
        const val IDLE_REASON_FINISHED = 1
        const val IDLE_REASON_CANCELED = 2
        const val IDLE_REASON_INTERRUPTED = 3
        const val IDLE_REASON_ERROR = 4
    }
}
