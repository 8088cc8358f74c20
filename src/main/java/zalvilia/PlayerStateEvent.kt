/*
 * A cast event whose equality, hash and text all come from the single player state it carries.
 */
package zalvilia

import playbackstate.CastPlaybackState

/**
 * Cast event carrying the current player state.
 */
class PlayerStateEvent(val playerState: CastPlaybackState) : CastEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an is check, so instances of subclasses also pass.
        if (other !is PlayerStateEvent) return false

        return playerState == other.playerState
    }

    override fun hashCode() = playerState.hashCode()

    override fun toString() = "PlayerState(playerState=$playerState)"
}
