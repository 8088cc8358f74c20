package app.player.core

import app.lifecycle.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs the session's timed playback jobs: they pause while playback pauses and resume with it. */
interface PlaybackJobController : Disposable {
    fun onPlaybackPaused()

    fun onPlaybackResumed()

    /** The job sending heartbeats while no cast session is connected. */
    var heartbeatJob: Job?

    /** The job reporting latency while a cast session is connected. */
    var latencyJob: Job?

    /** The scope both jobs run in. */
    val timeScope: CoroutineScope

    suspend fun reportLatency()

    suspend fun sendHeartbeats()
}
