/*
 * Groups playlist sources with their options, which default to a fresh PlaylistOptions.
 */
package app.playlist

import com.bitmovin.player.api.playlist.PlaylistOptions

data class PlaylistConfig(
    val sources: List<Any>,
    val options: PlaylistOptions = PlaylistOptions()
)
