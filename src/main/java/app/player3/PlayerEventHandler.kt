/*
 * Routes player events and analytics callbacks through one callable class, where the integer kind
 * picks the branch that runs. Kinds that react to player events update controller.uiState,
 * overlayStateFlow or autoplayJob, then build new handlers of a paired kind to pass to
 * getAnalyticsTracker().track. Those paired kinds fill a TrackingEvent's name and properties from
 * controller.playerAnalyticsParams. Kind 4, for example, stores the position in those params and
 * then builds kinds 2 and 3, so both events copy it. Kind 19 starts delayedStateUpdate on
 * viewModelScope to advance to the next media, and kinds 13 and 22 cancel that pending job.
 */
package app.player3

import analytics.TrackingEvent
import com.bitmovin.player.api.event.PlayerEvent.CueEnter
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.event.PlayerEvent.AdStarted
import com.bitmovin.player.api.event.PlayerEvent.Playing
import playerstate.PlayerOverlayState.BehindLiveWindowError
import playerstate.PlayerOverlayState.Error as GenericPlaybackError
import playerstate.PlayerOverlayState.Offline
import androidx.lifecycle.viewModelScope
import app.ui.common.getAnalyticsTracker
import app1001.ui.util.toAnalyticsAssetType
import androidx.media3.exoplayer.source.BehindLiveWindowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

// Player event and tracking callbacks; [kind] selects which one this instance runs.
class PlayerEventHandler(
    val controller: PlayerViewModel,
    val kind: Int,
): (Any) -> Unit {

    /**
     * Each branch casts p1 to the type it needs, so an argument of the wrong type for this kind
     * throws ClassCastException. Kinds 1, 6, 8, 10, 13, 16, 17, 19, 20, 22, 24 and the else branch
     * ignore p1.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                p1 as CueEnter
                // Cue text is shown only while selectedSubtitleTrackIndex is zero or more; with a
                // negative index, cues never change subtitleText.
                if (controller.state.value.selectedSubtitleTrackIndex >= 0) {
                    // Missing or blank cue text becomes null, so a blank cue clears the displayed
                    // subtitle instead of showing whitespace.
                    val text = p1.cue.text?.takeIf { !it.isBlank() }?.toString()
                    // Comparing first skips a state emission when the same text arrives again.
                    if (controller.uiState.value.subtitleText != text) {
                        controller.uiState.update {
                            it.copy(subtitleText = text)
                        }
                    }
                }
            }
            1 -> {
                // Clears only when text is set, so repeated calls emit no new state.
                if (controller.uiState.value.subtitleText != null) {
                    controller.uiState.update { it.copy(subtitleText = null) }
                }
            }
            2 -> {
                p1 as TrackingEvent
                p1.name = "playback.play"
                // If properties() returns null, no params are copied, but the event name is still
                // set.
                p1.properties()?.putAll(controller.playerAnalyticsParams)
                Unit
            }
            3 -> {
                p1 as TrackingEvent
                p1.name = "playback_started"

                p1.properties()?.putAll(controller.playerAnalyticsParams)
                // Missing media or asset gives empty strings rather than dropping the property.
                // Genres join with ", ", so genres Drama and Comedy give "Drama, Comedy".
                p1.put("content_title", controller.state.value.media?.asset?.title.orEmpty())
                p1.put("content_type", controller.state.value.media?.asset?.toAnalyticsAssetType()?.name.orEmpty())
                p1.put("content_category", controller.state.value.media?.asset?.genres?.joinToString { it.name }.orEmpty())
                p1.put("content_provider", controller.state.value.media?.asset?.provider.orEmpty())
                Unit
            }
            4 -> {
                p1 as Playing
                // The position is stored before tracking so that both events built below copy it
                // from playerAnalyticsParams. toLong truncates, so a time of 12.7 is stored as
                // "12".
                controller.playerAnalyticsParams["position"] = p1.time.toLong().toString()
                // One Playing produces two events, playback.play then playback_started.
                getAnalyticsTracker().track(PlayerEventHandler(controller, 2))
                getAnalyticsTracker().track(PlayerEventHandler(controller, 3))
            }
            5 -> {
                p1 as TrackingEvent
                p1.name = "playback.resume"
                p1.properties()?.putAll(controller.playerAnalyticsParams)
                Unit
            }
            6 -> {
                // The check uses player.isPlaying at call time. When the player is not playing,
                // kind 5 tracks playback.resume; otherwise a plain player_play_button event is
                // sent.
                if (!controller.player.isPlaying) {
                    getAnalyticsTracker().track(PlayerEventHandler(controller, 5))
                } else {
                    getAnalyticsTracker().trackEvent("player_play_button")
                }
            }
            7 -> {
                p1 as TrackingEvent
                p1.name = "playback.seekStart"
                p1.properties()?.putAll(controller.playerAnalyticsParams)
                Unit
            }
            8 -> {
                getAnalyticsTracker().track(PlayerEventHandler(controller, 7))
            }
            9 -> {
                p1 as TrackingEvent
                p1.name = "playback.seekComplete"
                p1.properties()?.putAll(controller.playerAnalyticsParams)
                Unit
            }
            10 -> {
                getAnalyticsTracker().track(PlayerEventHandler(controller, 9))
            }
            11 -> {
                p1 as TrackingEvent
                p1.name = "playback.pause"
                p1.properties()?.putAll(controller.playerAnalyticsParams)
                Unit
            }
            12 -> {
                p1 as TrackingEvent
                p1.name = "play_pause"
                p1.properties()?.putAll(controller.playerAnalyticsParams)
                // Unlike kind 3, the title comes from state.showTitle rather than the asset title.
                p1.put("content_title", controller.state.value.showTitle)
                p1.put("content_type", controller.state.value.media?.asset?.toAnalyticsAssetType()?.name.orEmpty())
                p1.put("content_category", controller.state.value.media?.asset?.genres?.joinToString { it.name }.orEmpty())
                p1.put("content_provider", controller.state.value.media?.asset?.provider.orEmpty())
                Unit
            }
            13 -> {
                // Any pending autoplay advance is cancelled, and the reference is cleared so that
                // later code sees no job.
                controller.autoplayJob?.cancel(null)
                controller.autoplayJob = null
                controller.uiState.update {
                    // isPlaying is copied from the player rather than forced to false.
                    it.copy(isPlaying = controller.player.isPlaying)
                }
                getAnalyticsTracker().track(PlayerEventHandler(controller, 11))
                getAnalyticsTracker().track(PlayerEventHandler(controller, 12))
            }
            14 -> {
                p1 as ErrorEvent

                val message = p1.message
                // data becomes the cause only when it is a Throwable; otherwise the cause is null,
                // and the check below falls through to offline or generic.
                val exception = Exception(message, p1.data as? Throwable)
                Timber.tag("brightcove_error")
                Timber.e("Error code: " + p1.code + ", message: " + message + ", data: " + p1.data)
                controller.overlayStateFlow.update {
                    val isLive = controller.state.value.isLive
                    val isOffline = !controller.connectivityState.value.isConnected
                    // BehindLiveWindowException wins over offline, which wins over the generic
                    // error. For example, a device that is offline with that cause still shows
                    // BehindLiveWindowError.
                    if (exception.cause is BehindLiveWindowException) {
                        BehindLiveWindowError
                    } else if (isOffline) {
                        Offline
                    } else {
                        GenericPlaybackError
                    }
                }
                // This callback copies the params but sets no event name.
                getAnalyticsTracker().track {
                    it.properties().putAll(controller.playerAnalyticsParams)
                }
            }
            15 -> {
                p1 as AdStarted

                // currentAdPosition is 1 when the event carries an ad and 0 when ad is null.
                val adPosition = if (p1.ad != null) 1 else 0
                controller.uiState.update {
                    it.copy(
                        adPlaying = true,
                        showAdsControls = true,
                        isAdPaused = false,
                        adDuration = p1.duration,
                        currentAdPosition = adPosition
                    )
                }
            }
            16 -> {
                // isAdPaused, adDuration and currentAdPosition keep their last values; only the
                // two visibility flags reset.
                controller.uiState.update {
                    it.copy(adPlaying = false, showAdsControls = false)
                }
            }
            17 -> {
                controller.uiState.update {
                    it.copy(adPlaying = false, showAdsControls = false)
                }
            }
            18 -> {
                p1 as TrackingEvent
                p1.name = "playback.complete"
                p1.properties()?.putAll(controller.playerAnalyticsParams)
                Unit
            }
            19 -> {
                getAnalyticsTracker().track(PlayerEventHandler(controller, 18))
                // The player advances only when autoplay is on and the media has a next item;
                // otherwise the UI is marked finished.
                val media = controller.state.value.media
                if (controller.state.value.isAutoPlayNext && media != null && media.hasNext()) {
                    controller.autoplayJob?.cancel(null)
                    // The previous job is cancelled first, so at most one advance is pending. With
                    // a delay of 0, delayedStateUpdate still rechecks autoplay before it advances.
                    controller.autoplayJob = controller.viewModelScope.launch {
                        delayedStateUpdate(0, controller)
                    }
                } else {
                    controller.uiState.update { it.copy(isFinished = true) }
                }
            }
            20 -> {
                // An exception here is caught and logged. Any update that ran before the throwing
                // call stays applied; for example, subtitleTracks is already set if
                // updateVideoQualities throws.
                runCatching {
                    // A null source gives empty lists, which clears the tracks shown in the UI.
                    val subtitleTracks = controller.player.source?.availableSubtitleTracks ?: emptyList()
                    val audioTracks = controller.player.source?.availableVideoQualities ?: emptyList()
                    val resolutionTracks = controller.player.source?.availableAudioTracks ?: emptyList()
                    controller.uiState.update {
                        it.copy(subtitleTracks = subtitleTracks)
                    }
                    controller.updateVideoQualities(audioTracks)
                    controller.updateAudioTracks(resolutionTracks)
                }.exceptionOrNull()?.let { e ->
                    Timber.tag("BrightcoveController")
                    Timber.e(e, "Wrong type of TRACKS in SubtitleTracks event " + e.message)
                }
            }
            21 -> {
                p1 as TrackingEvent
                p1.name = "playback.play"
                p1.properties()?.putAll(controller.playerAnalyticsParams)
                Unit
            }
            22 -> {
                // A pending autoplay advance is cancelled before playback.play is tracked.
                controller.autoplayJob?.cancel(null)
                controller.autoplayJob = null
                getAnalyticsTracker().track(PlayerEventHandler(controller, 21))
            }
            23 -> {
                p1 as TrackingEvent
                p1.name = "playback.complete"
                p1.properties()?.putAll(controller.playerAnalyticsParams)
                Unit
            }
            24 -> {
                getAnalyticsTracker().track(PlayerEventHandler(controller, 23))
            }
            25 -> {
                p1 as TrackingEvent
                p1.name = "playback.bufferComplete"
                p1.properties()?.putAll(controller.playerAnalyticsParams)
                Unit
            }
            else -> {
                // The else branch handles kind 26 and above and any negative kind, and each of
                // them tracks playback.bufferComplete.
                getAnalyticsTracker().track(PlayerEventHandler(controller, 25))
            }
        }
    }
}
