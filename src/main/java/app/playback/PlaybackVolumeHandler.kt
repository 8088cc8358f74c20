package app.playback

import playbackstate.CastPlaybackState
import zalvilia.PlayerStateEvent

/** The player's volume while casting, full when a session starts, and the receiver's last reported state. */
class PlaybackVolumeHandler {
    var volume: Float = 1f

    var playerState: CastPlaybackState? = null

    fun handleStateEvent(event: PlayerStateEvent) {
        playerState = event.playerState
    }
}
