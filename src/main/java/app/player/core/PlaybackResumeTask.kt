/*
 * Suspend function object that reports a resume to its owner; the given scope goes unused.
 */
package app.player.core

import kotlinx.coroutines.CoroutineScope

class PlaybackResumeTask(
    private val owner: PlaybackJobController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.onPlaybackResumed()
    }
}
