/*
 * Lets implementers handle the DRM session manager's errors in onDrmError, to which the default
 * onDrmSessionManagerError passes its arguments unchanged.
 */
package app.mediadrm

import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource

/**
 * Hears the DRM errors of the media player's session manager.
 */
interface DrmEventListener : DrmSessionEventListener {
    fun onDrmError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception)

    override fun onDrmSessionManagerError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        error: Exception,
    ) = onDrmError(windowIndex, mediaPeriodId, error)
}
