// Stands in for the player's playlist extensions under their R8 name (r: the playlist's sources).
package Wd

import app.playback.MediaItem
import app.playlist.PlaylistConfig
import app.sources.playlistSources

object m_2 {
    @JvmStatic
    fun r(playlistConfig: PlaylistConfig): List<MediaItem> = playlistConfig.playlistSources()
}
