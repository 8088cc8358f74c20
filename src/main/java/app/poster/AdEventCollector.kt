/*
 * Collects the pair's resolver as a StateFlow into a PlaybackEventCollector; StateFlow collection
 * never completes normally.
 */
package app.poster

import app.main.PlaybackEventCollector
import app.ui.ResolverPair
import kotlinx.coroutines.flow.StateFlow

class AdEventCollector(
    private val pair: ResolverPair,
) {

    suspend fun collectEvents() {

        (pair.resolver as StateFlow<*>).collect(
            PlaybackEventCollector(pair, 10)
        )
    }
}
