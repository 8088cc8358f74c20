package ads

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The states of [item]: the one it is in, then each change, until the collector stops.
 */
class AdItemStateFlow(private val item: AdInstance) : Flow<AdItemState> by callbackFlow({
    val listener = object : AdItemListener {
        override fun onStateChanged(scheduledAdItem: AdInstance, state: AdItemState) {
            trySend(state)
        }
    }
    item.addListener(listener)
    send(item.state)
    awaitClose { item.removeListener(listener) }
})
