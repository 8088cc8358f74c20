// Stands in for the Bitmovin player API source config (com.bitmovin.player.api.source.SourceConfig): the stream and what goes with it.
package com.bitmovin.player.api.source

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.vr.VrConfig

data class SourceConfig(
    val url: String,
    val type: SourceType,
    var title: String? = null,
    var description: String? = null,
    var posterSource: String? = null,
    var isPosterPersistent: Boolean = false,
    var subtitleTracks: List<SubtitleTrack> = emptyList(),
    var thumbnailTrack: ThumbnailTrack? = null,
    var drmConfig: DrmConfig? = null,
    var vrConfig: VrConfig = VrConfig(),
    var videoCodecPriority: List<String> = emptyList(),
    var audioCodecPriority: List<String> = emptyList(),
    var metadata: Map<String, String>? = null,
    var liveConfig: SourceLiveConfig? = null,
    var networkConfig: SourceNetworkConfig = SourceNetworkConfig(),
    var adaptationConfig: SourceAdaptationConfig = SourceAdaptationConfig(null),
    var options: SourceOptions = SourceOptions(),
) {
    companion object {
        /** A config for [url], its type told by the URL's file extension; an unknown one throws IllegalArgumentException. */
        fun fromUrl(url: String): SourceConfig {
            val path = url.substringBefore('?').substringBefore('#').lowercase()
            val type = when {
                path.endsWith(".mpd") -> SourceType.Dash
                path.endsWith(".m3u8") -> SourceType.Hls
                path.endsWith(".ism/manifest") || path.endsWith(".isml/manifest") -> SourceType.Smooth
                path.endsWith(".mp4") || path.endsWith(".webm") || path.endsWith(".mkv") || path.endsWith(".3gp") -> SourceType.Progressive
                else -> throw IllegalArgumentException("Cannot infer the source type of $url")
            }
            return SourceConfig(url, type)
        }
    }
}
