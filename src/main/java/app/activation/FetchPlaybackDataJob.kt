package app.activation

/**
 * Requests playback data for the id of the sideloaded asset.
 */
internal suspend fun MainViewModel.fetchPlaybackDataJob() {
    sideloadState.value.asset.id.let {
        playbackRepository.fetchPlaybackData(it)
    }
}
