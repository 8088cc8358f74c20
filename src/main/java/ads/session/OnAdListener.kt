package ads.session

import android.os.Handler
import androidx.media3.common.Player
import app.store.PlaybackStore
import javax.inject.Provider
import playback.core.AdPlaybackHandler
import subscription2.EventEmitter

/**
 * Plays ads in [adPlayer] on the thread of [handler] while [isActive]; the player's store from
 * [storeProvider] tells it when a cast session starts, and [eventEmitter] carries its events.
 */
interface OnAdListener : AdPlaybackHandler {
    val storeProvider: Provider<PlaybackStore>
    val handler: Handler
    val adPlayer: Player
    val eventEmitter: EventEmitter

    fun isActive(): Boolean

    fun setActive(active: Boolean)
}
