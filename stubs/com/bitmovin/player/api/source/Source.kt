// Stands in for the Bitmovin player API source (com.bitmovin.player.api.source.Source): an id, the config it was made from, and its tracks.
package com.bitmovin.player.api.source

import app.quality.VideoQuality
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import java.util.UUID

interface Source {
    val id: String
    val config: SourceConfig
    val isLive: Boolean get() = false
    val duration: Double get() = 0.0
    val availableVideoQualities: List<VideoQuality> get() = emptyList()
    val availableAudioTracks: List<AudioTrack> get() = emptyList()
    val availableSubtitleTracks: List<SubtitleTrack> get() = config.subtitleTracks
    val selectedAudioTrack: AudioTrack? get() = null
    val selectedSubtitleTrack: SubtitleTrack? get() = null
    fun setAudioTrack(trackId: String) {}
    fun setSubtitleTrack(trackId: String?) {}
    fun setVideoQuality(qualityId: String) {}

    companion object {
        @JvmStatic
        fun create(sourceConfig: SourceConfig): Source = ConfigSource(sourceConfig)
    }
}

/** A source made from its config alone: it knows its subtitle tracks and which one is selected. */
private class ConfigSource(override val config: SourceConfig) : Source {
    override val id: String = UUID.randomUUID().toString()
    override var selectedSubtitleTrack: SubtitleTrack? = null

    override fun setSubtitleTrack(trackId: String?) {
        selectedSubtitleTrack = config.subtitleTracks.firstOrNull { it.id == trackId }
    }
}
