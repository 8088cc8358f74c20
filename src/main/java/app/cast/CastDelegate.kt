package app.cast

import android.app.Activity
import castresult.CastResult
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastContext
import app.cast2.CastSessionListenerBinding
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The activity's side of Cast: follows the Cast sessions and cast state into [uiState] and loads
 * media on the connected receiver.
 */
class CastDelegate(private val activity: Activity) {
    val uiState = MutableStateFlow(CastUiState())
    val castStateFlow: StateFlow<CastUiState> = uiState.asStateFlow()

    private val castContext: CastContext get() = CastContext.getSharedInstance(activity)

    /**
     * Listens to the Cast sessions and the cast state until cancelled, then stops listening.
     */
    suspend fun observe() {
        val context = castContext
        val listener = CastSessionListener(this)
        val binding = CastSessionListenerBinding(context, listener)
        context.addCastStateListener(listener)
        listener.onCastStateChanged(context.castState)
        try {
            awaitCancellation()
        } finally {
            context.removeCastStateListener(listener)
            binding.dispose()
            listener.setRemoteMediaClient(null)
        }
    }

    /**
     * Loads [mediaInfo] on the connected receiver from [positionMs]; without a session nothing is
     * loaded.
     */
    suspend fun loadMedia(mediaInfo: MediaInfo, positionMs: Long, autoplay: Boolean): CastResult {
        val client = uiState.value.session?.remoteMediaClient ?: return CastResult.NoSession
        return suspendCancellableCoroutine { continuation ->
            client.load(mediaInfo, autoplay, positionMs).setResultCallback { result ->
                val status = result.status
                continuation.resume(if (status.isSuccess) CastResult.Success else CastResult.Failure(status.statusCode))
            }
        }
    }
}
