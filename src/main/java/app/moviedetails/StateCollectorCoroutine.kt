/*
 * Suspends while it collects the movie flow's events into a playback collector built from the
 * movie argument, until the flow ends or the caller is cancelled.
 */
package app.moviedetails

import app.main.PlaybackEventCollector
import app.navigation2.MovieArg
import app.ui.date.MovieFlow

class StateCollectorCoroutine(
    private val flow: MovieFlow,
    private val collectArg: MovieArg
) {
    suspend operator fun invoke() {
        flow.events.collect(PlaybackEventCollector(collectArg, 28))
    }
}
