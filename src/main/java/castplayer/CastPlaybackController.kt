package castplayer

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Plays the player's content on a cast receiver; it reports errors of the cast session.
 */
interface CastPlaybackController {
    fun notifyError(error: PlayerEvent.Error)
}
