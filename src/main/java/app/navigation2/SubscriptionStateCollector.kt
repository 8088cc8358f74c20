package app.navigation2

import androidx.compose.runtime.MutableState
import app.cast.MediaStatus
import app.cast.PlayerState
import app.cast.SystemUiState
import kotlinx.coroutines.CoroutineScope

/** Copies the cast media status into [stateHolder] unless it is the empty status while the player state is known. */
class SubscriptionStateCollector(
    private val flowSource: SystemUiState,
    private val stateHolder: MutableState<MediaStatus>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val systemUiState = this.flowSource
        val flag = systemUiState.state
        // An empty status is copied only while the player state is UNKNOWN; with a known player
        // state, the last shown status is kept.
        if (flag.status != MediaStatus.NONE
            || systemUiState.state.playerState == PlayerState.UNKNOWN
        ) {
            this.stateHolder.value = systemUiState.state.status
        }
    }
}
