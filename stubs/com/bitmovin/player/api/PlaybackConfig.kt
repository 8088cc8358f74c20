// Stands in for the Bitmovin player API playback config (com.bitmovin.player.api.PlaybackConfig): whether playback starts by itself.
package com.bitmovin.player.api

data class PlaybackConfig(val isAutoplayEnabled: Boolean = false, val isMuted: Boolean = false) {
    val autoPlay: Boolean get() = isAutoplayEnabled
}
