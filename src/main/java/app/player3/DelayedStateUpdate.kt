package app.player3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Waits, then moves on to the next media if autoplay is still enabled.
suspend fun delayedStateUpdate(delaySeconds: Int, controller: PlayerViewModel) {
    // Seconds to milliseconds, e.g. 5 becomes 5000.
    delay(delaySeconds * 1000L)
    // Rechecked after waiting, since autoplay may have been turned off.
    if (!controller.state.value.isAutoPlayNext) return

    controller.uiState.update {
        // Advanced before loadMedia so it loads the next item; null media stays null.
        it.copy(media = it.media?.next())
    }
    controller.loadMedia()
}
