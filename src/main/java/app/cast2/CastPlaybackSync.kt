/*
 * Keeps volume and mute in step between the cast session and the store's connected state. Session
 * volume callbacks and each sourceIds emission copy the session values into the store and emit
 * Muted or Unmuted. Each connected-state emission pushes the store's level to the session. Dispose
 * cancels the collecting scope and detaches the session listener.
 */
package app.cast2

import coroutines.ScopeProvider
import app.lifecycle.Disposable
import com.bitmovin.player.api.event.PlayerEvent.Muted
import com.bitmovin.player.api.event.PlayerEvent.Unmuted
import app.store.MuteConnected
import app.store.PlayerStateStore
import app.store.ChangeVolumeConnected
import app.store.UnmuteConnected
import subscription2.EventEmitter
import com.bitmovin.player.api.event.PlayerEvent
import app.store.VolumeState
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.framework.CastContext
import app.cast.extensions.currentSession
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt

class CastPlaybackSync(
    coroutineScope: ScopeProvider,
    private val store: PlayerStateStore,
    private val eventEmitter: EventEmitter,
    private val castContext: CastContext
) : Disposable {

    private val scope = coroutineScope.createScope()

    /**
     * VolumeState changes reported by the session are pulled back into the store.
     */
    private val sessionListener = object : Cast.Listener() {
        override fun onVolumeChanged() {
            syncPlaybackWithSession()
        }
    }

    /**
     * Last mute flag seen on the session, so Muted or Unmuted is emitted only on a transition and
     * not on every sync.
     */
    private var wasMuted = false

    init {

        // Only the session present at construction gets this listener; without one, syncs happen
        // only through sourceIds emissions.
        castContext.currentSession()?.addCastListener(sessionListener)

        store.state().sourceIds
            .onEach { syncPlaybackWithSession() }
            .launchIn(scope)

        store.state().connected.onEach(::processVolumeChange).launchIn(scope)
    }


    // mirrors the store's volume onto the cast session
    private fun processVolumeChange(volume: VolumeState) {
        val session = castContext.currentSession() ?: return
        // Session volume runs 0.0 to 1.0 and the store level runs 0 to 100, so the two are
        // compared as whole percent. For example, 0.456 rounds to 46, so a store level of 46
        // writes nothing back.
        val rounded = (session.volume * 100.0).roundToInt()
        if (volume.level != rounded) {
            session.volume = volume.level / 100.0
        }
    }


    override fun dispose() {
        scope.cancel()
        castContext.currentSession()?.removeCastListener(sessionListener)
    }

    private fun syncPlaybackWithSession() {
        val session = castContext.currentSession() ?: return
        val volume = store.state().connected.value
        val scaled = session.volume * 100.0
        val rounded = scaled.roundToInt()
        if (volume.level != rounded) {
            store.dispatch(ChangeVolumeConnected(session.volume.times(100.0).roundToInt()))
        }
        val lastMuted = wasMuted
        wasMuted = session.isMute
        if (volume.muted != session.isMute) {
            if (session.isMute) {
                store.dispatch(MuteConnected)
            } else store.dispatch(UnmuteConnected)
        }
        if (wasMuted != lastMuted) {
            if (wasMuted) eventEmitter.emit(Muted())
            else eventEmitter.emit(Unmuted())
        }
    }

}
