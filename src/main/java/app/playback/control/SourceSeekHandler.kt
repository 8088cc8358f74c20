/*
 * Before routing, a seek on the active live source is rejected with an IncorrectApiUsage warning.
 * The route depends on the store's connection state, which is read again on every call.
 */
package app.playback.control

import app.playback.ActiveSourceResolver
import app.playback.MediaItem
import app.playback.PlaybackService
import app.playback.PlayerSource
import app.playback.SourceRegistry
import app.playback.TrackSelectionManager
import app.store.PlaybackStore
import castsession.CastConnectionState
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent.Warning
import subscription2.EventEmitter

/**
 * Seeks on the remote playback service while connected and on the local one otherwise.
 * Seeking is rejected while the active source is live.
 */
internal class SourceSeekHandler(
    private val store: PlaybackStore,
    sourceRegistry: SourceRegistry,
    sourceProvider: ActiveSourceResolver,
    private val eventEmitter: EventEmitter,
    localSourceLoader: TrackSelectionManager,
    private val localPlaybackService: PlaybackService,
    private val remotePlaybackService: PlaybackService?,
) : SeekHandler {

    override fun seek(mediaItem: MediaItem, position: Double) {
        val source = mediaItem as PlayerSource
        // Only the active source is checked for live, so a live source that is not active goes
        // through.
        if (source.isActiveSource() && source.isLive()) {
            eventEmitter.emit(
                Warning(
                    code = PlayerWarningCode.IncorrectApiUsage,
                    message = "Seeking is only allowed in VoD sources.",
                )
            )
            return
        }

        // Only Connected counts as remote; every other connection state seeks locally.
        val isRemotePlayback = store.state().connectionState.value == CastConnectionState.Connected
        if (isRemotePlayback) {
            // If no remote service exists while connected, the seek is dropped and the local
            // service is not used.
            remotePlaybackService?.seek(mediaItem, position)
        } else {
            localPlaybackService.seek(mediaItem, position)
        }
    }

}
