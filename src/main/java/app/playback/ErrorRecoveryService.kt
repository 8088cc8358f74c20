/*
 * Holds player, emitter and position collaborators together with a coroutine scope derived from
 * the provided one, which it cancels on disposal.
 */
package app.playback

import app.lifecycle.Disposable
import subscription2.EventEmitter
import app.player2.ExoPlayerWrapper
import kotlinx.coroutines.cancel
import app.player.core.PlayerPositionHelper
import coroutines.ScopeProvider
import util.childScope

/**
 * Responsible for handling error recovery operations.
 */
internal class ErrorRecoveryService(
    coroutineScope: ScopeProvider,
    val exoPlayer: ExoPlayerWrapper,
    val eventEmitter: EventEmitter,
    val sourceProvider: ActiveSourceResolver,
    val liveOffsetTranslator: PlayerPositionHelper
) : Disposable {

    /**
     * The child scope is named after the service, and cancelling it leaves the parent scope
     * untouched.
     */
    val errorRecoveryScope = coroutineScope.childScope("ExoPlayerErrorRecoveringService")

    override fun dispose() {
        errorRecoveryScope.cancel()
    }
}
