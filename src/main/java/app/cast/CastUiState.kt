package app.cast

import cast.CastState
import castmodel.CastPlaybackState
import com.google.android.gms.cast.framework.CastSession

/**
 * What the app shows about Cast: the cast state, the connected session and its playback.
 */
data class CastUiState(
    val castState: CastState = CastState.UNKNOWN,
    val session: CastSession? = null,
    val playbackState: CastPlaybackState = CastPlaybackState(),
)
