// Stands in for the Bitmovin player API playlist options (com.bitmovin.player.api.playlist.PlaylistOptions).
package com.bitmovin.player.api.playlist

data class PlaylistOptions(val preloadAllSources: Boolean = false, val preservePosition: Boolean = false)
