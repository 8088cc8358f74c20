/*
 * Turns remote media client callbacks into player events for CastController. Media errors become
 * public Error events. Queue and status updates refresh the aggregator's current item id. Status
 * updates also map the receiver's tracks to player AudioTrack and SubtitleTrack lists and publish
 * them internally. They then merge the active tracks into the controller's pending state and emit
 * that state. Queue and status updates are ignored once the controller is disposed.
 */
package app.cast2

import zalvilia.GetAvailableAudioEvent
import zalvilia.GetAvailableSubtitlesEvent
import zalvilia.PlayerStateEvent
import app.cast.CastUtils.getRemoteMediaClient
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent.Error
import mediastatus.getActiveTrack
import mediastatus.getAudioTracks
import mediastatus.getSubtitleTracks
import app.subtitle.offSubtitleTrack

internal class CastMediaCallback(
    private val castController: CastController,
) : RemoteMediaClient.Callback() {

    override fun onMediaError(error: MediaError) {
        castController.publicEventEmitter.emit(
            Error(
                code = PlayerErrorCode.RemotePlaybackFailed,
                message = """
                    A media error occurred on the connected cast-compatible device:
                    Reason: ${error.reason}
                    Type: ${error.type}
                    Detailed error code: ${error.detailedErrorCode}

                    See https://developers.google.com/android/reference/com/google/android/gms/cast/MediaError for details.
                """.trimIndent(),
            )
        )
    }

    override fun onQueueStatusUpdated() {
        if (castController.disposed) return

        // The client is fetched fresh from the cast context on each callback and is passed on even
        // when null.
        val mediaClient = getRemoteMediaClient(castController.castContext)
        castController.playlistStateAggregator.updateCurrentItemId(mediaClient)
    }

    override fun onStatusUpdated() {
        if (castController.disposed) return

        val mediaClient = getRemoteMediaClient(castController.castContext)
        // This runs before the null check, so the aggregator also gets a null client.
        castController.playlistStateAggregator.updateCurrentItemId(mediaClient)
        if (mediaClient == null) return

        // The label falls back from name to language to the numeric id as text. A track with id 3
        // and no name or language is labeled "3". The id text is also the track's id.
        val audioTracks = mediaClient.mediaStatus.getAudioTracks().map { track ->
            AudioTrack(
                track.contentId,
                track.name ?: track.language ?: track.id.toString(),
                track.id.toString(),
                false,
                track.language,
                emptyList(),
                null,
                emptyList(),
            )
        }
        castController.eventEmitter.emitInternal(
            GetAvailableAudioEvent(audioTracks.toTypedArray())
        )

        // Subtitles use the same label fallback as audio and keep the receiver's content type.
        val subtitleTracks = mediaClient.mediaStatus.getSubtitleTracks().map { track ->
            SubtitleTrack(
                track.contentId,
                track.contentType,
                track.name ?: track.language ?: track.id.toString(),
                track.id.toString(),
                false,
                track.language,
            )
        }
        castController.eventEmitter.emitInternal(
            GetAvailableSubtitlesEvent(subtitleTracks.toTypedArray())
        )

        // A missing active subtitle becomes offSubtitleTrack. A missing active audio track stays null.
        val activeSubtitle = mediaClient.mediaStatus.getActiveTrack(subtitleTracks)
            ?: offSubtitleTrack
        val activeAudio = mediaClient.mediaStatus.getActiveTrack(audioTracks)
        // The state is updated before it is emitted, so the PlayerStateEvent carries the tracks
        // just found.
        castController.updateState(mediaClient, subtitleTrack = activeSubtitle, audioTrack = activeAudio)
        castController.eventEmitter.emitInternal(PlayerStateEvent(castController.pendingState))
    }
}
