package app.playback

import app.lifecycle.Disposable
import app.player.api.PlayerApi
import app.player2.ExoPlayerWrapper

/**
 * The local player of a session: its playback controls, its command queue and the services that
 * the session disposes when it ends (those it may lack are null).
 */
interface PlayerFacade : PlayerApi {
    val commandQueue: ExoPlayerWrapper
    val vrRenderingService: Disposable?
    val adPlaybackService: Disposable?
    val audioTrackService: Disposable
    val subtitleTrackService: Disposable
    val videoQualityService: Disposable
    val audioQualityService: Disposable
    val timelineService: Disposable
    val bufferLevelService: Disposable
    val playbackStateService: Disposable
    val seekService: Disposable
    val volumeService: Disposable
    val metadataService: Disposable
    val eventService: Disposable
}
