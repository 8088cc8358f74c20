/*
 * Keeps the local cast playback state in step with the receiver's remote media client.
 * Construction and every CastStarted event register a progress listener and a media callback on
 * the client; CastStopped clears the state, and dispose removes the listeners. CastMediaCallback
 * and CastPositionTracker get this controller, read its disposed flag and emitters, and call
 * updateState. updateState merges the client's current media status and any given tracks into
 * pendingState through reduceCastStatusPatch.
 */
package app.cast2

import android.os.Handler
import android.os.Looper
import app.cast.CastUtils.getRemoteMediaClient
import caststate.reduceCastStatusPatch
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent.Error
import app.lifecycle.Disposable
import playbackstate.CastPlaybackState
import subscription2.EventEmitter
import subscription2.EventListenerRegistry

internal class CastController(
    internal val castContext: CastContext,
    internal val playlistStateAggregator: ImaAdsTrackerHolder,
    internal val eventEmitter: EventListenerRegistry,
    internal val publicEventEmitter: EventEmitter,
    private val mainHandler: Handler,
) : Disposable {
    /**
     * Set by dispose. attachListeners and CastMediaCallback check it, so nothing is registered or
     * updated after disposal.
     */
    internal var disposed = false
    /**
     * Holds the latest merged cast state. updateState and resetState replace it with a new object
     * rather than changing it in place.
     */
    internal var pendingState = CastPlaybackState()
    internal val progressListener = CastPositionTracker(this)
    internal val mediaClientCallback = CastMediaCallback(this)

    init {
        publicEventEmitter.on(PlayerEvent.CastStarted::class, ::onCastStarted)
        publicEventEmitter.on(PlayerEvent.CastStopped::class, ::onCastStopped)
        // Cast framework calls are made on the main thread. The work runs at once when already on
        // it and is posted to mainHandler otherwise.
        val attach = Runnable { attachListeners() }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            attach.run()
        } else {
            mainHandler.post(attach)
        }
    }

    private fun onCastStarted(event: PlayerEvent.CastStarted) {
        attachListeners()
    }

    private fun onCastStopped(event: PlayerEvent.CastStopped) {
        resetState()
    }

    /**
     * Called on CastStopped so the next session starts from an empty CastPlaybackState and an
     * aggregator with no current item.
     */
    internal fun resetState() {
        synchronized(pendingState) {
            pendingState = CastPlaybackState()
            val aggregator = playlistStateAggregator as CastPlaylistStateAggregator
            aggregator.isInitialized = false
            aggregator.currentItemId = null
        }
    }

    override fun dispose() {
        // This is set before the release is scheduled. An attach that was posted earlier and runs
        // later then returns early instead of registering again.
        disposed = true
        publicEventEmitter.off(::onCastStarted)
        publicEventEmitter.off(::onCastStopped)
        val release = Runnable { releaseListeners() }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            release.run()
        } else {
            mainHandler.post(release)
        }
    }

    private fun releaseListeners() {
        // If no media client exists, nothing is removed.
        val mediaClient = getRemoteMediaClient(castContext)
        mediaClient?.removeProgressListener(progressListener)
        mediaClient?.unregisterCallback(mediaClientCallback)
    }

    private fun attachListeners() {
        if (disposed) return

        val mediaClient = getRemoteMediaClient(castContext)
        // Without a client nothing is registered; a General error is emitted and the method
        // returns.
        if (mediaClient == null) {
            publicEventEmitter.emit(
                Error(
                    code = PlayerErrorCode.General,
                    message = "Could not attach listeners to remote media client.",
                )
            )
            return
        }

        // Listeners are removed first so they are not added twice
        mediaClient.removeProgressListener(progressListener)
        mediaClient.unregisterCallback(mediaClientCallback)
        // Progress is reported to progressListener every 500 ms.
        mediaClient.addProgressListener(progressListener, 500L)
        mediaClient.registerCallback(mediaClientCallback)
        // Syncs the current item id right away instead of waiting for the first queue or status
        // callback.
        playlistStateAggregator.updateCurrentItemId(mediaClient)
    }

    /**
     * Each call merges the client's current mediaStatus; the optional position base and tracks
     * default to null.
     */
    internal fun updateState(
        mediaClient: RemoteMediaClient,
        streamPositionBase: Double? = null,
        subtitleTrack: SubtitleTrack? = null,
        audioTrack: AudioTrack? = null,
    ) {
        synchronized(pendingState) {
            pendingState = pendingState.reduceCastStatusPatch(
                mediaClient.mediaStatus,
                subtitleTrack,
                audioTrack,
                streamPositionBase,
            )
        }
    }
}
