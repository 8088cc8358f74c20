/*
 * Keeps the cast audio track in line with the active source. Construction subscribes a
 * SwitchCallback for PlayerStateEvent on the cast adapter and starts collecting activeSource.
 * Through CastAudioEmitter, each active source gets its own collection of the selected audio
 * track. dispose unsubscribes the callback and cancels the child scope, which ends every
 * collection.
 */
package audio

import app.bitmovin.events.SwitchCallback
import app.cast2.CastPlayerAdapter
import app.cast2.EventScopeProvider
import zalvilia.PlayerStateEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lifecycle.Disposable
import app.scope.AppCoroutineScope
import app.store.PlaybackStore
import util.childScope

internal class CastAudioTrackManager(
    coroutineScope: AppCoroutineScope,
    internal val store: PlaybackStore,
    internal val castMessagingService: EventScopeProvider
) : Disposable {

    internal val coroutineScope = coroutineScope.childScope(null)

    private val listener = SwitchCallback(this, 11)

    /**
     * Last known selected track, which CastAudioEmitter compares against before sending.
     */
    internal var selectedTrack: AudioTrack? = null
    /**
     * The current per-source collection, replaced whenever the active source changes.
     */
    internal var job: Job? = null

    /**
     * castMessagingService must be a CastPlayerAdapter; otherwise the cast throws a
     * ClassCastException and construction fails.
     */
    init {
        (castMessagingService as CastPlayerAdapter).subscribe(
            PlayerStateEvent::class,
            listener
        )

        this.coroutineScope.launch {
            CastAudioObserver(this@CastAudioTrackManager).run()
        }
    }

    internal suspend fun observePlaybackState() {
        store.getPlaybackState().activeSource.flow.collect(CastAudioEmitter(this, 1))
    }

    override fun dispose() {
        (castMessagingService as CastPlayerAdapter).unsubscribe(listener)
        coroutineScope.cancel()
    }
}
