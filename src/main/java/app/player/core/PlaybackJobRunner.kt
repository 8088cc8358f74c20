package app.player.core

import app.store.PlaybackStore
import coroutines.ScopeProvider
import coroutines.createScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Builds the session's job controller, as the graph's provider calls it. */
internal fun PlaybackJobController(
    scopeProvider: ScopeProvider,
    store: PlaybackStore,
    heartbeatObserver: PlaybackObserver,
    latencyObserver: PlaybackObserver,
): PlaybackJobController = PlaybackJobRunner(scopeProvider, store, heartbeatObserver, latencyObserver)

/**
 * Runs the heartbeat job through [heartbeatObserver] and the latency job through
 * [latencyObserver]; a pause cancels the running one and the resume starts it again.
 */
internal class PlaybackJobRunner(
    scopeProvider: ScopeProvider,
    val store: PlaybackStore,
    private val heartbeatObserver: PlaybackObserver,
    private val latencyObserver: PlaybackObserver,
) : PlaybackJobController {

    override val timeScope: CoroutineScope = createScope(scopeProvider, null)

    override var heartbeatJob: Job? = null

    override var latencyJob: Job? = null

    /** Which job the last pause stopped, so the resume starts the same one. */
    private var pausedLatency: Boolean? = null

    override fun onPlaybackPaused() {
        pausedLatency = when {
            latencyJob?.isActive == true -> true
            heartbeatJob?.isActive == true -> false
            else -> null
        }
        heartbeatJob?.cancel(null)
        latencyJob?.cancel(null)
    }

    override fun onPlaybackResumed() {
        when (pausedLatency) {
            true -> latencyJob = timeScope.launch { reportLatency() }
            false -> heartbeatJob = timeScope.launch { sendHeartbeats() }
            null -> Unit
        }
        pausedLatency = null
    }

    override suspend fun reportLatency() = latencyObserver.observe()

    override suspend fun sendHeartbeats() = heartbeatObserver.observe()

    override fun dispose() {
        timeScope.cancel(null)
    }
}
