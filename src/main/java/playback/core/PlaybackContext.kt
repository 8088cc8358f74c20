/*
 * Bundles the event emitter, time sources, store, coroutine scope, playback service, main-thread
 * handler and player config so they can be passed as one object.
 */
package playback.core

import android.os.Handler
import app.scope.AppCoroutineScope
import app.playback.PlaybackService
import app.player.core.PlaybackTimeProvider
import app.player.core.TimeService
import app.store.PlaybackStore
import com.bitmovin.player.api.PlayerConfig
import subscription2.EventEmitter

class PlaybackContext(
    val eventEmitter: EventEmitter,
    val timeService: TimeService,
    val playbackTimeProvider: PlaybackTimeProvider,
    val store: PlaybackStore,
    val coroutineScope: AppCoroutineScope,
    val playbackService: PlaybackService,
    val mainHandler: Handler,
    val playerConfig: PlayerConfig
)
