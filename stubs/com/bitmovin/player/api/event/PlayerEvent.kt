// Stands in for the Bitmovin player API player events (com.bitmovin.player.api.event.PlayerEvent): plain holders of the fields the app reads.
package com.bitmovin.player.api.event

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import app.bitmovin.config.ScalingMode
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class PlayerEvent : Event {
    override var timestamp: Long = System.currentTimeMillis()

    data class AdBreakStarted(val adBreak: AdBreak?) : PlayerEvent() {
        val b: AdBreak? get() = adBreak
    }
    data class AdClicked(val clickThroughUrl: String?) : PlayerEvent()
    data class AdError(val adItem: AdItem?, val code: Int, val message: String?, val adConfig: AdConfig?) : PlayerEvent()
    data class AdBreakFinished(val adBreak: AdBreak?) : PlayerEvent()
    data class AdFinished(val ad: Ad?) : PlayerEvent()
    /**
     * An ad starts: the [ad], its [duration] in seconds and its place in the ad queue; the client
     * that plays it, its URL, the player's position ([timeOffset]), the ad item's [position] and
     * the duration the ad player reports ([breakDuration]).
     */
    data class AdStarted(
        val ad: Ad?,
        val duration: Double = 0.0,
        val indexInQueue: Int = 0,
        val clientType: com.bitmovin.player.api.advertising.AdSourceType? = null,
        val clickThroughUrl: String? = null,
        val timeOffset: Double = 0.0,
        val position: String? = null,
        val breakDuration: Double = 0.0,
    ) : PlayerEvent() {
        val i: Ad? get() = ad
    }
    data class AdManifestLoaded(val adConfig: AdConfig, val adBreak: AdBreak?, val downloadTime: Long) : PlayerEvent()
    data class AdQuartile(val quartile: com.bitmovin.player.api.advertising.AdQuartile) : PlayerEvent()
    data class AdSkipped(val ad: Ad?) : PlayerEvent()
    /** A playlist became the player's active one. */
    class Active : PlayerEvent()
    class CastAvailable : PlayerEvent()
    class CastPaused : PlayerEvent()
    @Serializable @SerialName("com.bitmovin.player.api.event.PlayerEvent.CastStarted")
    data class CastStarted(val deviceName: String?) : PlayerEvent() {
        val b: String? get() = deviceName
    }
    class CastStopped : PlayerEvent()
    class CastTimeUpdated : PlayerEvent()
    data class CueEnter(val cue: Cue) : PlayerEvent()
    data class CueExit(val cue: Cue) : PlayerEvent()
    data class CastWaitingForDevice(val castPayload: CastPayload) : PlayerEvent() {
        val b: CastPayload get() = castPayload
    }
    class Destroy : PlayerEvent()
    data class Error(override val code: PlayerErrorCode, override val message: String, override val data: Any? = null) : PlayerEvent(), ErrorEvent
    class FullscreenEnabled : PlayerEvent()
    class FullscreenExit : PlayerEvent()
    class Inactive : PlayerEvent()
    data class Metadata(val metadata: metadata.MetadataType, val type: String) : PlayerEvent()
    class Muted : PlayerEvent()
    data class Paused(val time: Double) : PlayerEvent()
    class PictureInPictureEnter : PlayerEvent()
    class PictureInPictureExit : PlayerEvent()
    data class Play(val time: Double) : PlayerEvent()
    data class Playing(val time: Double) : PlayerEvent()
    class PlaybackFinished : PlayerEvent()
    class TimeShifted : PlayerEvent()
    /** A time shift starts, from [position] towards [target] (seconds). */
    data class TimeShift(val position: Double, val target: Double) : PlayerEvent()
    /** The playlist moved from one source to the next. */
    data class PlaylistTransition(val from: app.playback.MediaItem, val to: app.playback.MediaItem) : PlayerEvent()
    @Serializable @SerialName("com.bitmovin.player.api.event.PlayerEvent.Ready")
    class Ready : PlayerEvent()
    data class Info(val message: String) : PlayerEvent()
    class RenderFirstFrame : PlayerEvent()
    data class ScalingModeChanged(val from: ScalingMode, val to: ScalingMode) : PlayerEvent()
    class Seeked : PlayerEvent()
    /** A seek starts, from [position] to [seekTarget] (seconds). */
    data class Seek(val position: Double, val seekTarget: Double) : PlayerEvent()
    data class SourceAdded(val source: Source, val index: Int) : PlayerEvent() {
        val b: Source get() = source
        val c: Int get() = index
    }
    class StallStarted : PlayerEvent()
    data class TimeChanged(val time: Double) : PlayerEvent() {
        val position: Double get() = time
    }
    class StallEnded : PlayerEvent()
    class Unmuted : PlayerEvent()
    data class VideoSizeChanged(val width: Int, val height: Int, val aspectRatio: Float) : PlayerEvent()
    data class VrStereoChanged(val stereo: Boolean) : PlayerEvent()
    data class Warning(val code: PlayerWarningCode, val message: String) : PlayerEvent()
    class VrViewingDirectionChange : PlayerEvent()
    class VrViewingDirectionChanged : PlayerEvent()
}
