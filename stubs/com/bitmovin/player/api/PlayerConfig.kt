// Stands in for the Bitmovin player API player config (com.bitmovin.player.api.PlayerConfig): the licence key, style, playback settings and tweaks.
package com.bitmovin.player.api

import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.ui.StyleConfig

data class PlayerConfig(
    val key: String? = null,
    val styleConfig: StyleConfig = StyleConfig(),
    val playbackConfig: PlaybackConfig = PlaybackConfig(),
    val tweaksConfig: TweaksConfig = TweaksConfig(),
    val liveConfig: LiveConfig = LiveConfig(),
    val remoteControlConfig: com.bitmovin.player.api.casting.RemoteControlConfig = com.bitmovin.player.api.casting.RemoteControlConfig(),
    val backgroundPlaybackConfig: BackgroundPlaybackConfig = BackgroundPlaybackConfig(),
    val adaptationConfig: com.bitmovin.player.api.media.AdaptationConfig = com.bitmovin.player.api.media.AdaptationConfig(),
)
