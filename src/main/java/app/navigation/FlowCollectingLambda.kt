/*
 * Collects flow.events inside the given coroutine scope, handing each emitted item to a
 * PlaybackEventCollector built from action with index 1.
 */
package app.navigation

import app.main.PlaybackEventCollector
import app.navigation2.SubscriptionActionLambda
import app.ui.date.MovieFlow
import kotlinx.coroutines.CoroutineScope

class FlowCollectingLambda(
    val flow: MovieFlow,
    val action: SubscriptionActionLambda
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.events.collect(
            PlaybackEventCollector(
                action,
                1
            )
        )
    }
}
