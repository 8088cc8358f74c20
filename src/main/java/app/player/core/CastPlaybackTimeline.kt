package app.player.core

import playbackstate.CastPlaybackState
import zalvilia.PlayerStateEvent

/** The Cast receiver's playback as it last reported it: time, speed and tracks. */
class CastPlaybackTimeline {
    var playbackState = CastPlaybackState()
        private set

    fun handlePlayerState(event: PlayerStateEvent) {
        playbackState = event.playerState
    }
}
