package ads

import playbackstate.PlayerStatus

/**
 * Tells whether nothing holds the player (neither buffering nor a pause) for the status it is
 * given; [kind] tells the callers' instances apart, [continuation] is the caller's, if any.
 */
class ObservePlayingCallback(private val kind: Int, continuation: Any?) : (Any?) -> Boolean {
    override fun invoke(status: Any?): Boolean = status is PlayerStatus.Idle
}
