/*
 * Polls every 100 ms while its scope is active, pushing the controller's current latency into the
 * offset translator. Once time shifting is possible, it emits a playback-started event, applies
 * the target latency and cancels the scope.
 */
package app.player.core

import app.player.events.PlaybackStartedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class LatencyPollJob(private val controller: LiveSyncController) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            controller.liveOffsetTranslator.applyLatency(controller.getLatency())
            if (controller.canTimeShift()) controller.eventEmitter.emit(PlaybackStartedEvent())
            if (controller.canTimeShift()) {
                controller.liveOffsetTranslator.applyLatency(controller.targetLatency)
                // After the cancel, the delay below throws CancellationException, and that ends
                // run.
                scope.cancel()
            }
            delay(100)
        }
    }
}
