package app.player3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Waits, then moves on to the next media if autoplay is still enabled.
suspend fun delayedStateUpdate(delaySeconds: Int, controller: PlayerViewModel) {
    // Seconds to milliseconds, e.g. 5 becomes 5000.
    delay(delaySeconds * 1000L)
    // Rechecked after waiting, since autoplay may have been turned off; a media with no next item (a
    // movie) plays on.
    val next = controller.state.value.media?.next()
    if (!controller.state.value.isAutoPlayNext || next == null) return

    // Advanced before loadMedia so it loads the next item.
    controller.uiState.update { it.copy(media = next) }
    controller.loadMedia()
}
