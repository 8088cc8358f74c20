/*
 * Subscribes a PlayerStateEvent handler to the cast messaging service when constructed and removes
 * that same handler in dispose.
 */
package app.cast2

import app.lifecycle.Disposable
import app.store.PlaybackStore
import zalvilia.PlayerStateEvent

class CastEventSubscriber(
    private val store: PlaybackStore,
    private val castMessagingService: CastMessagingService
) : Disposable {
    /**
     * Stored once so that dispose removes the exact instance that was passed to subscribeToEvent.
     */
    private val playerStateListener :( PlayerStateEvent) -> Unit = ::onPlayerState
    init {
        castMessagingService.subscribeToEvent(
            PlayerStateEvent::class,
            playerStateListener
        )
    }

    private fun onPlayerState(event: PlayerStateEvent) {
    }


    override fun dispose() {
        castMessagingService.removeEventListener(playerStateListener)
    }
}
