package app.navigation2

import androidx.compose.runtime.MutableState
import castmodel.MediaItem as MediaStatus
import castmodel.PlayerState
import app.cast.CastUiState as SystemUiState
import kotlinx.coroutines.CoroutineScope

/** Copies the cast media status into [stateHolder] unless it is the empty status while the player state is known. */
class SubscriptionStateCollector(
    private val flowSource: SystemUiState,
    private val stateHolder: MutableState<MediaStatus>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val systemUiState = this.flowSource
        val flag = systemUiState.playbackState
        // An empty status is copied only while the player state is UNKNOWN; with a known player
        // state, the last shown status is kept.
        if (flag.mediaItem != MediaStatus.Empty
            || systemUiState.playbackState.playerState == PlayerState.UNKNOWN
        ) {
            this.stateHolder.value = systemUiState.playbackState.mediaItem
        }
    }
}
