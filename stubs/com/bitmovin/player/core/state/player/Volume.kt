// Stands in for the player SDK's player-state volume (com.bitmovin.player.core.state.player.Volume): the level the player plays at, 0..100.
package com.bitmovin.player.core.state.player

data class Volume(val current: Int)
