// Stands in for the Bitmovin player API player config (com.bitmovin.player.api.PlayerConfig): the licence key, style, playback settings, tweaks and ads.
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
    val loadErrorConfig: LoadErrorConfig = LoadErrorConfig(),
    val advertisingConfig: com.bitmovin.player.api.advertising.AdvertisingConfig = com.bitmovin.player.api.advertising.AdvertisingConfig(),
) {
    /** The ad configuration, under the name the ad playback reads it by. */
    val ad: com.bitmovin.player.api.advertising.AdvertisingConfig get() = advertisingConfig
}

/** How the player falls back after load errors. */
data class LoadErrorConfig(val fallbackType: app.config.FallbackType = app.config.FallbackType.NONE)

// The names the player's compiled code reads the configuration by.
val PlayerConfig.h: LoadErrorConfig get() = loadErrorConfig
val PlayerConfig.j: TweaksConfig get() = tweaksConfig
val PlayerConfig.g: com.bitmovin.player.api.media.AdaptationConfig get() = adaptationConfig
val TweaksConfig.w: BandwidthMeterType get() = bandwidthMeterType
val LoadErrorConfig.a: app.config.FallbackType get() = fallbackType
val TweaksConfig.u: LoadErrorFallbackConfig? get() = loadErrorFallbackConfig
