/*
 * Saves watch progress for the current view state's asset, and does nothing when no media is
 * loaded.
 */
package app.player3

class EventType(private val startPosition: Long, private val duration: Long, private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        val progress = startPosition.toFloat() / duration.toFloat()
        val playerViewState = viewModel.viewState.value
        val asset = playerViewState.media?.asset ?: return
        // Past 90% the full duration is saved: a start of 95 of 100 saves 100, while 50 of 100
        // saves 50.
        val position = if (progress > 0.9f) duration else startPosition
        viewModel.watchHistory.saveProgress(asset, position, duration)
    }
}
