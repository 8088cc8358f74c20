package app.playback

import app.cast2.CastMediaQueueHandler
import app.lifecycle.Disposable
import app.player.api.PlayerApi

/**
 * The cast receiver's player of a session: its playback controls, the remote player and the
 * services that the session disposes when it ends.
 */
interface AdEventRelay : PlayerApi {
    val remotePlayer: RemotePlayer
    val sessionService: Disposable
    val playbackStateService: Disposable
    val mediaQueueCallback: CastMediaQueueHandler
    val trackService: Disposable
    val volumeService: Disposable
    val timeService: Disposable
    val eventRelay: Disposable
    val audioService: Disposable
    val videoQualityService: Disposable
    val seekService: Disposable

    fun setPlaybackSpeed(speed: Float)
}

/** The player on the cast receiver. */
interface RemotePlayer : Disposable {
    val playbackSpeed: Float
}
