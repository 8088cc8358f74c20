package app.navigation2

import androidx.compose.runtime.MutableState
import castmodel.MediaItem
import castmodel.PlayerState
import app.cast.CastUiState
import kotlinx.coroutines.CoroutineScope

/** Copies the cast media status into [stateHolder] unless it is the empty status while the player state is known. */
class SubscriptionStateCollector(
    private val flowSource: CastUiState,
    private val stateHolder: MutableState<MediaItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val systemUiState = this.flowSource
        val flag = systemUiState.playbackState
        // An empty status is copied only while the player state is UNKNOWN; with a known player
        // state, the last shown status is kept.
        if (flag.mediaItem != MediaItem.Empty
            || systemUiState.playbackState.playerState == PlayerState.UNKNOWN
        ) {
            this.stateHolder.value = systemUiState.playbackState.mediaItem
        }
    }
}
