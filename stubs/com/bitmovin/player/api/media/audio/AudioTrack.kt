// Stands in for the Bitmovin player API audio track (com.bitmovin.player.api.media.audio.AudioTrack).
package com.bitmovin.player.api.media.audio

data class AudioTrack(
    val url: String?,
    val label: String?,
    val id: String,
    val isDefault: Boolean,
    val lang: String?,
    val roles: List<String>,
    val qualities: List<Any>? = null,
    val characteristics: List<String> = emptyList(),
)
