// Stands in for the Bitmovin player API source events (com.bitmovin.player.api.event.SourceEvent): plain holders of the fields the app reads.
package com.bitmovin.player.api.event

import app.drm.data.DrmData
import app.quality.VideoQuality
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.source.Source
import quality.AudioQuality

/**
 * Source events here are plain holders of the values they are built with, and nothing in this stub
 * raises them, unlike the player SDK, whose player emits them to the app's listeners; each
 * instance stamps its construction time, in milliseconds, into a timestamp that can be
 * overwritten.
 */
sealed class SourceEvent : Event {
    override var timestamp: Long = System.currentTimeMillis()

    data class AudioChanged(val sourceAudio: AudioTrack?, val targetAudio: AudioTrack?) : SourceEvent()
    data class AudioDownloadQualityChanged(val sourceQuality: AudioQuality?, val targetQuality: AudioQuality?) : SourceEvent()
    data class AudioQualityChanged(val sourceQuality: AudioQuality?, val targetQuality: AudioQuality?) : SourceEvent()
    data class AudioRemoved(val track: AudioTrack, val time: Double) : SourceEvent()
    data class AudioTrackAdded(val track: AudioTrack) : SourceEvent()
    data class AudioAdded(val track: AudioTrack, val time: Double) : SourceEvent()
    data class AudioTrackRemoved(val track: AudioTrack) : SourceEvent()
    data class AudioTracksChanged(val oldAudioTracks: List<AudioTrack>, val newAudioTracks: List<AudioTrack>) : SourceEvent()
    data class AudioQualityAdded(val audioQuality: AudioQuality) : SourceEvent()
    data class AudioQualityRemoved(val audioQuality: AudioQuality) : SourceEvent()
    data class AudioQualitiesChanged(val oldAudioQualities: List<AudioQuality>, val newAudioQualities: List<AudioQuality>) : SourceEvent()
    data class DownloadFinished(
        val downloadType: HttpRequestType,
        val url: String,
        val lastRedirectLocation: String?,
        val downloadTime: Double,
        val httpStatus: Int,
        val size: Long,
        val isSuccess: Boolean,
    ) : SourceEvent()
    data class DrmDataParsed(val data: DrmData) : SourceEvent()
    data class DurationChanged(val from: Double, val to: Double) : SourceEvent()
    data class Error(override val code: SourceErrorCode, override val message: String, override val data: Any? = null) : SourceEvent(), ErrorEvent
    data class Load(val source: Source) : SourceEvent()
    data class Loaded(val source: Source) : SourceEvent()
    /** A message about the source, for the log. */
    data class Info(val message: String) : SourceEvent()
    class Unloaded : SourceEvent()
    data class SubtitleAdded(val subtitle: SubtitleTrack) : SourceEvent() {
        val b: SubtitleTrack get() = subtitle
    }
    data class SubtitleRemoved(val subtitle: SubtitleTrack) : SourceEvent()
    data class SubtitleTrackAdded(val track: SubtitleTrack) : SourceEvent()
    data class SubtitleTrackChanged(val sourceSubtitle: SubtitleTrack?, val targetSubtitle: SubtitleTrack?) : SourceEvent()
    data class SubtitleTrackRemoved(val subtitle: SubtitleTrack) : SourceEvent()
    data class Warning(val code: SourceWarningCode, val message: String) : SourceEvent()
    data class VideoQualitiesChanged(val oldVideoQualities: List<VideoQuality>, val newVideoQualities: List<VideoQuality>) : SourceEvent()
    data class VideoQualityAdded(val videoQuality: VideoQuality) : SourceEvent()
    data class VideoQualityRemoved(val videoQuality: VideoQuality) : SourceEvent() {
        val b: VideoQuality get() = videoQuality
    }
}
