package app.cast2

import app.cast.CastUtils.getRemoteMediaClient
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/** Takes the receiver's progress reports into the cast controller's state, in seconds. */
internal class CastPositionTracker(
    private val castController: CastController,
) : RemoteMediaClient.ProgressListener {
    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        if (castController.disposed) return
        val mediaClient = getRemoteMediaClient(castController.castContext) ?: return
        castController.updateState(mediaClient, streamPositionBase = progressMs / 1000.0)
    }
}
