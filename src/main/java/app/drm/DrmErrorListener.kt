package app.drm

import app.datasource.BadResponseCodeException
import app.drmerror.DrmInternalException
import app.errors.ErrorCode
import app.events.ErrorEvent
import app.media.AdInstance
import app.mediadrm.DrmEventListener
import app.mediadrm.DrmKeysExpiredException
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
