// Stands in for the Bitmovin player API background playback config (com.bitmovin.player.api.BackgroundPlaybackConfig).
package com.bitmovin.player.api

/** Whether playback goes on (audio only) while the app is in the background. */
data class BackgroundPlaybackConfig(val isBackgroundPlaybackEnabled: Boolean = false)
