/*
 * Suspend function object that reports a pause to its owner and ignores the given scope.
 */
package app.player.core

import kotlinx.coroutines.CoroutineScope

class PlaybackPauseTask(
    private val owner: PlaybackJobController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.onPlaybackPaused()
    }
}
