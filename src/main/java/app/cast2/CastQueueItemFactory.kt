package app.cast2

import app.playback.PlayerSource
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.google.android.gms.cast.MediaQueueItem

/** Builds the cast receiver's queue items for a playlist's sources, in playlist order. */
class CastQueueItemFactory(
    private val sources: List<Any>,
    private val remoteControlConfig: RemoteControlConfig,
    private val dependencyCreator: DependencyCreator,
) {
    fun create(autoplay: Boolean): List<MediaQueueItem> = sources.map { source ->
        MediaQueueItem(dependencyCreator.createMediaInfo((source as PlayerSource).config, remoteControlConfig), autoplay = autoplay)
    }
}
