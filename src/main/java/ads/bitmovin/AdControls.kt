/*
 * Bundles the playback store, event emitter, playback time provider and playback service that ad
 * code receives as a single constructor value.
 */
package ads.bitmovin

import app.player.core.PlaybackTimeProvider
import app.playback.PlaybackService
import app.store.PlaybackStore
import subscription2.EventEmitter

class AdControls(
    val store: PlaybackStore,
    val eventEmitter: EventEmitter,
    val playbackTimeProvider: PlaybackTimeProvider,
    val playbackService: PlaybackService
)
