/*
 * Saves watch progress for the current media's asset, and only for logged-in users who have a
 * current media and asset.
 */
package app.activation

class UpdateWatchProgress(
    private val position: Long,
    private val duration: Long,
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke() {
        // A zero duration gives NaN at position 0, which fails the 90% test, or Infinity
        // otherwise, which passes it.
        val progress = position.toFloat() / duration.toFloat()

        if (!viewModel.authState.value.isLoggedIn) return

        val currentMedia = viewModel.currentMedia ?: return
        val asset = currentMedia.asset ?: return

        // Past 90% the media counts as fully watched.
        viewModel.watchHistoryRepository.updateProgress(
            asset,
            if (progress > 0.9f) duration else position,
            duration
        )
    }
}
