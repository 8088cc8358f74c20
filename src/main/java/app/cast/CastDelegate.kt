package app.cast

import android.app.Activity
import android.content.Intent
import cast.CastState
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
import mobile.app.ui.cast.CastOptionsProvider

/**
 * The activity's side of Cast: follows the Cast sessions and cast state into [uiState] and loads
 * media on the connected receiver.
 */
class CastDelegate(private val activity: Activity) {
    val uiState = MutableStateFlow(CastUiState())
    val castStateFlow: StateFlow<CastUiState> = uiState.asStateFlow()

    private val castContext: CastContext get() = CastContext.getSharedInstance(activity)

    /** Whether the route chooser (the Cast devices found, to cast to) is open. */
    val routeChooserOpen = MutableStateFlow(false)

    /**
     * The header's Cast button: with a session connected, opens the expanded controller that the
     * Cast options name; otherwise reads the Cast context's state again (whether it finds any
     * device) and opens the route chooser.
     */
    fun onCastButtonClick() {
        val expanded = CastOptionsProvider.castMediaOptions?.expandedControllerActivityClassName
        if (uiState.value.castState == CastState.CONNECTED && expanded != null) {
            activity.startActivity(Intent(activity, Class.forName(expanded)))
        } else {
            CastSessionListener(this).onCastStateChanged(castContext.castState)
            routeChooserOpen.value = true
        }
    }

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
