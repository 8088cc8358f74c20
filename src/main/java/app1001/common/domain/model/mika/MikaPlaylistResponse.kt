package app1001.common.domain.model.mika

import app1001.common.domain.model.mika.assets.MikaAssetsItem
import kotlinx.serialization.Serializable

/** The Mika CMS's answer for a playlist id: the playlists found, each with its assets. */
@Serializable
data class MikaPlaylistResponse(val playlistData: List<MikaPlaylist> = emptyList())

/** A Mika playlist: its id, title and assets in order. */
@Serializable
data class MikaPlaylist(
    val playlistId: String = "",
    val title: String = "",
    val assets: List<MikaAssetsItem> = emptyList(),
)
