// Stands in for the Bitmovin player API subtitle track (com.bitmovin.player.api.media.subtitle.SubtitleTrack).
package com.bitmovin.player.api.media.subtitle

import kotlinx.serialization.Serializable

@Serializable
data class SubtitleTrack(
    val url: String?,
    val mimeType: String?,
    val label: String?,
    val id: String,
    val isDefault: Boolean,
    val language: String?,
    val isForced: Boolean = false,
)
