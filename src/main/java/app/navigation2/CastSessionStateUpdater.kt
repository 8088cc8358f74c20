/*
 * Decides from the cast UI state whether the media status in stateHolder should be reset to
 * MediaItem.Empty when the coroutine runs; it never writes any other value.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import cast.CastState
import castmodel.MediaItem
import castmodel.PlayerState
import app.cast.CastUiState
import kotlinx.coroutines.CoroutineScope

/** Clears the media status in [stateHolder] when the cast session is gone, suspended or disconnected. */
class CastSessionStateUpdater(
    private val flowSource: CastUiState,
    private val stateHolder: MutableState<MediaItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val systemUiState = this.flowSource
        val field = systemUiState.castState
        val field2 = systemUiState.session
        // With no connection and no session it clears unconditionally, while a connected state
        // with a null session changes nothing.
        if (field != CastState.NOT_CONNECTED || field2 != null) {
            if (field2 != null && field2.isSuspended || field2 != null && field2.isDisconnected) {
                // A suspended or disconnected session clears only while playback reports PLAYING
                // and the holder is not already empty.
                if (this.stateHolder.value != MediaItem.Empty &&
                    systemUiState.playbackState.playerState == PlayerState.PLAYING
                ) {
                    this.stateHolder.value = MediaItem.Empty
                }
            }
        } else {
            this.stateHolder.value = MediaItem.Empty
        }
    }
}
