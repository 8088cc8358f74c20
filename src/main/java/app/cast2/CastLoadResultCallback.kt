/*
 * Handles the result of a cast load request. The PlaybackLoop's active load is cleared unless the
 * request was canceled. A failure is then reported on the loop's emitter: a media error becomes an
 * Error with RemotePlaybackFailed and the error's details. An unsuccessful status with no media
 * error becomes a GenericErrorEvent, and success emits nothing.
 */
package app.cast2

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent.Error
import events.GenericErrorEvent

internal class CastLoadResultCallback(
    private val pendingLoad: PlaybackLoop,
) : ResultCallback<Result> {

    override fun onResult(result: Result) {
        // Any Result that is not a MediaChannelResult throws ClassCastException here.
        val mediaResult = result as RemoteMediaClient.MediaChannelResult

        // Only a load that was not canceled clears the active load.
        val isCanceled = mediaResult.status.isCanceled
        if (!isCanceled) {
            // A canceled result leaves activeLoad set.
            pendingLoad.activeLoad = null
        }

        val mediaError = mediaResult.mediaError
        // Without a media error, only a failed cast status is reported, as a GenericErrorEvent.
        if (mediaError == null) {
            if (mediaResult.status.isSuccess) return
            pendingLoad.emitter.emit(
                GenericErrorEvent(
                    "Loading the stream on the connected cast-compatible device resulted in cast status ${mediaResult.status}. " +
                        "See https://developers.google.com/android/reference/com/google/android/gms/cast/CastStatusCodes for details. "
                )
            )
            return
        }

        // A media error is reported even when the status is a success, because the status is
        // checked only when mediaError is null.
        pendingLoad.emitter.emit(
            Error(
                code = PlayerErrorCode.RemotePlaybackFailed,
                message = """
                    A media error occurred when loading the stream on the connected cast-compatible device:
                    Cast Status: ${mediaResult.status}
                    Reason: ${mediaError.reason}
                    Type: ${mediaError.type}
                    Detailed error code: ${mediaError.detailedErrorCode}

                    See https://developers.google.com/android/reference/com/google/android/gms/cast/MediaError for details.
                """.trimIndent(),
            )
        )
    }
}
