package ads.bitmovin

import app.player.core2.DelegatingPlayer
import com.bitmovin.player.api.deficiency.ErrorEvent
import subscription2.EventEmitter

/**
 * The session of the ad player: the emitter its ad events go out on, the player the ads play in,
 * and the state of the ad break being played, with the ad scheduled on the player, if any.
 */
class AdSession {
    lateinit var eventEmitter: EventEmitter
    lateinit var delegatingPlayer: DelegatingPlayer
    var adPlaybackState: AdPlaybackState? = null

    /**
     * Takes the scheduled ad's sink off the player and forgets the schedule; the break stays.
     * Nothing happens while no ad is scheduled.
     */
    fun tearDown() {
        val state = adPlaybackState ?: return
        val schedule = state.schedule ?: return
        delegatingPlayer.videoAdPlayerCallbacks = delegatingPlayer.videoAdPlayerCallbacks - schedule.listener
        adPlaybackState = AdPlaybackState.withSchedule(state, null)
    }

    /** Tells the session's listeners of an error of the ad playback. */
    fun dispatch(event: ErrorEvent) {
        eventEmitter.emit(event)
    }
}
