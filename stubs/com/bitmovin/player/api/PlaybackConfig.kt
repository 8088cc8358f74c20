// Stands in for the Bitmovin player API playback config (com.bitmovin.player.api.PlaybackConfig): whether playback starts by itself, muted, the codec priorities and tunnelled playback, time shifting.
package com.bitmovin.player.api

data class PlaybackConfig(
    val isAutoplayEnabled: Boolean = false,
    val isMuted: Boolean = false,
    val videoCodecPriority: List<String> = emptyList(),
    val audioCodecPriority: List<String> = emptyList(),
    val isTunneledPlaybackEnabled: Boolean = false,
    val isTimeShiftEnabled: Boolean = true,
) {
    val autoPlay: Boolean get() = isAutoplayEnabled
}
