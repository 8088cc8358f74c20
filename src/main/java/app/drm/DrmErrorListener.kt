package app.drm

import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException as BadResponseCodeException
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException as DrmInternalException
import com.bitmovin.player.api.deficiency.SourceErrorCode as ErrorCode
import com.bitmovin.player.api.event.SourceEvent.Error as ErrorEvent
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId as AdInstance
import app.mediadrm.DrmEventListener
import androidx.media3.exoplayer.drm.KeysExpiredException as DrmKeysExpiredException
import subscription2.ErrorEmitter

class DrmErrorListener(
    val eventEmitter: ErrorEmitter,
) : DrmEventListener {

    /**
     * Every error emits exactly one event. Unmatched types fall through to DrmGeneral, so none
     * goes unreported.
     */
    override fun onDrmError(windowIndex: Int, mediaPeriodId: AdInstance?, error: Exception) {
        when (error) {
            is BadResponseCodeException -> eventEmitter.emit(
                ErrorEvent(
                    ErrorCode.DrmRequestFailed,
                    "Network Error while getting DRM Licenses. ResponseCode: ${error.responseCode}, ResponseMessage: ${error.responseMessage}"
                )
            )

            is DrmKeysExpiredException -> eventEmitter.emit(
                ErrorEvent(
                    ErrorCode.DrmKeyExpired,
                    "DRM Keys expired."
                )
            )

            is DrmInternalException -> eventEmitter.emit(
                ErrorEvent(
                    ErrorCode.DrmGeneral,
                    "General DRM Error (internal code ${error.errorCode})"
                )
            )

            else -> eventEmitter.emit(
                ErrorEvent(
                    ErrorCode.DrmGeneral,
                    "General DRM Error"
                )
            )
        }
    }
}
