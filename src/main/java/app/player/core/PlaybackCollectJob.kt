/*
 * Feeds each window-information update from the store into SourceSyncController's known-duration
 * tracking, suspending while collecting.
 */
package app.player.core

class PlaybackCollectJob(private val controller: SourceSyncController) {
    suspend fun run() {
        controller.store.getPlaybackState().timeState.windowInformation
            .collect(DelegatingCollector(controller, 0))
    }
}
