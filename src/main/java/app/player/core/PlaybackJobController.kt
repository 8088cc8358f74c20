package app.player.core

import app.lifecycle.Disposable

/** Runs the session's timed playback jobs: they pause while playback pauses and resume with it. */
interface PlaybackJobController : Disposable {
    fun onPlaybackPaused()

    fun onPlaybackResumed()
}
