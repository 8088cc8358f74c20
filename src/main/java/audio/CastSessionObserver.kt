/*
 * Calls observeSession with the handler as receiver and suspends until it returns.
 */
package audio

import cast.CastSessionHandler

internal class CastSessionObserver(private val owner: CastSessionHandler) {

    suspend fun run() {
        with(owner) {
            observeSession()
        }
    }
}
