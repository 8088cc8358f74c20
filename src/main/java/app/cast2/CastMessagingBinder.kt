/*
 * Connects two CastMessageHandler instances to the cast messaging service: kind 0 receives
 * subtitle lists and kind 1 receives audio lists. It exposes the store both handlers dispatch
 * into, and dispose unsubscribes both.
 */
package app.cast2

import app.lifecycle.Disposable
import app.store.PlaybackStore
import zalvilia.GetAvailableAudioEvent
import zalvilia.GetAvailableSubtitlesEvent

class CastMessagingBinder(
    val store: PlaybackStore,
    private val castMessagingService: CastMessagingService
) : Disposable {

    private val itemHandler = CastMessageHandler(this, 0)
    private val commandHandler = CastMessageHandler(this, 1)

    /**
     * The handler fields above are initialized before this block runs, because Kotlin runs
     * initializers in declaration order.
     */
    init {
        castMessagingService.subscribeToEvent(
            GetAvailableSubtitlesEvent::class,
            itemHandler
        )
        castMessagingService.subscribeToEvent(
            GetAvailableAudioEvent::class,
            commandHandler
        )
    }

    override fun dispose() {

        castMessagingService.removeEventListener(commandHandler)
        castMessagingService.removeEventListener(itemHandler)

    }
}
