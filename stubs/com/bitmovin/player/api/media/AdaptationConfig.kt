// Stands in for the Bitmovin player API adaptation config (com.bitmovin.player.api.media.AdaptationConfig): the player-wide cap on the selectable video bitrate.
package com.bitmovin.player.api.media

data class AdaptationConfig(val maxSelectableVideoBitrate: Int = Int.MAX_VALUE)
