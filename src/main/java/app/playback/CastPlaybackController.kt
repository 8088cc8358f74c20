package app.playback

import android.os.Handler
import app.cast2.CastMessagingService
import app.cast2.CastPlaylistLoader
import app.store.PlaybackStore
import com.bitmovin.player.api.event.PlayerEvent
import com.google.android.gms.cast.framework.CastContext
import subscription2.EventEmitter

/**
 * Plays the session's content on a cast receiver (app/result's DependencyFactory builds it for
 * every type but 0 to 2); the errors of the cast session go out to the player's listeners.
 */
class CastPlaybackController(
    val store: PlaybackStore,
    val sourceProvider: ActiveSourceResolver,
    val castPlaylistLoader: CastPlaylistLoader,
    val castContext: CastContext,
    val castMessagingService: CastMessagingService,
    val mainHandler: Handler,
    val eventEmitter: EventEmitter,
    val configService: ConfigService,
) : castplayer.CastPlaybackController {

    override fun notifyError(error: PlayerEvent.Error) {
        eventEmitter.emit(error)
    }
}
