/*
 * Holds what a TimeCollector needs to report playback time: the store, the event emitter, the last
 * reported time and an interval in seconds. Construction launches a PlaybackStateCollector in a
 * scope made from the given provider. Dispose cancels that scope, which stops the collection.
 */
package app.player.core

import com.bitmovin.player.api.PlayerConfig
import coroutines.createScope
import subscription2.EventEmitter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.lifecycle.Disposable
import coroutines.ScopeProvider
import app.store.PlaybackStore

internal class ProgressReporter(
    coroutineScope: ScopeProvider,
    val store: PlaybackStore,
    playerConfig: PlayerConfig,
    val eventEmitter: EventEmitter,
) : Disposable {

    val scope = createScope(coroutineScope, null)

    var lastReported: Double = 0.0

    // Interval in seconds, bounded by 25 ms
    val interval = Nc.I_2.C(playerConfig.tweaksConfig.timeChangedInterval, 25L / 1000.0)

    init {
        scope.launch(block = PlaybackStateCollector(this))
    }

    override fun dispose() {
        scope.cancel()
    }
}
