/*
 * Turns DRM exceptions reported through DrmEventListener into source error events sent on
 * eventEmitter. Each error is matched by type to a SourceErrorCode and message. Failed license
 * responses carry the HTTP response code and message, expired keys map to DrmKeyExpired, and DRM
 * session failures include their errorCode.
 */
package app.drm

import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent.Error as ErrorEvent
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import app.mediadrm.DrmEventListener
import androidx.media3.exoplayer.drm.KeysExpiredException
import subscription2.ErrorEmitter

class DrmErrorListener(
    val eventEmitter: ErrorEmitter,
) : DrmEventListener {

    override fun onDrmError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        // Branches are checked top to bottom, so the first matching exception type decides the
        // event. Anything unmatched still emits DrmGeneral, so each call emits exactly one event.
        when (error) {
            is InvalidResponseCodeException -> eventEmitter.emit(
                ErrorEvent(
                    SourceErrorCode.DrmRequestFailed,
                    "Network Error while getting DRM Licenses. ResponseCode: ${error.responseCode}, ResponseMessage: ${error.responseMessage}"
                )
            )

            is KeysExpiredException -> eventEmitter.emit(
                ErrorEvent(
                    SourceErrorCode.DrmKeyExpired,
                    "DRM Keys expired."
                )
            )

            is DrmSessionException -> eventEmitter.emit(
                ErrorEvent(
                    SourceErrorCode.DrmGeneral,
                    "General DRM Error (internal code ${error.errorCode})"
                )
            )

            else -> eventEmitter.emit(
                ErrorEvent(
                    SourceErrorCode.DrmGeneral,
                    "General DRM Error"
                )
            )
        }
    }
}
