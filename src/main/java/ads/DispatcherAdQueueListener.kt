package ads

import com.bitmovin.player.api.event.PlayerEvent

/**
 * The one listener every loader of a dispatcher reports to: passes loaded ads on, and marks a
 * failed ad as ERROR and emits its AdError before passing it on.
 */
class DispatcherAdQueueListener(private val dispatcher: AdLoaderDispatcher) : AdQueueListener {
    override fun onAdLoaded(scheduledAdItem: AdInstance) {
        dispatcher.listener?.onAdLoaded(scheduledAdItem)
    }

    override fun onAdError(scheduledAdItem: AdInstance, code: Int, message: String) =
        emitError(scheduledAdItem, code, message, scheduledAdItem.adBreakConfig)

    fun emitError(scheduledAdItem: AdInstance, code: Int, message: String, adBreakConfig: AdBreakConfig) {
        scheduledAdItem.setState(AdItemState.ERROR)
        dispatcher.eventEmitter.emit(PlayerEvent.AdError(null, code, message, adBreakConfig))
        dispatcher.listener?.onAdError(scheduledAdItem, code, message)
    }
}
