/*
 * Reads the latest playback progress from the view model and, only for a logged-in user with an
 * asset, sends a stored position and the duration to the repository.
 */
package app.cast.expanded

class AssetSyncCoroutine(
    val viewModel: CastExpandedViewModel,
) {
    suspend fun run() {
        var nextState = viewModel.progressState.value
        val position = nextState.position
        val duration = nextState.duration
        val ratio = position.toFloat() / duration
        if (viewModel.authState.value.isLoggedIn) {
            val progressAsset = viewModel.asset
            if (progressAsset != null) {
                // Past 90% the whole duration is stored as the position
                val completed: Long
                // Example: position 950 of 1000 gives 0.95, so 1000 is sent; 800 gives 0.8, so 800
                // is sent.
                if (ratio > 0.9f) {
                    completed = duration
                } else {
                    completed = nextState.position
                }
                viewModel.repository.updateProgress(progressAsset, completed, nextState.duration)
            }
        }
    }
}
