package app.playback

import app.buffer.BufferLevel
import app.lifecycle.Disposable
import app.store.EventBus
import app.thumbnail.ThumbnailService
import com.bitmovin.player.api.live.SourceLiveConfig
import model.label.Labeled

/**
 * The services of one source while it is attached to a player: its state, its track choices, its
 * live settings and its buffer; disposing it disposes them.
 */
class SourceBundle(
    val sourceStore: EventBus,
    val liveConfig: SourceLiveConfig,
    val trackSelector: SourceTrackSelector?,
    val bufferLevelProvider: BufferLevelProvider?,
    private val services: List<Disposable>,
) : Disposable {
    /** The source's thumbnails, once the source has them. */
    var thumbnailService: ThumbnailService? = null

    /** The track choices, as the quality services name them. */
    val qualityHolder: SourceTrackSelector? get() = trackSelector

    override fun dispose() = services.forEach(Disposable::dispose)
}

/** Where the track choices of one source go: the source's state. */
class SourceTrackSelector(val sourceId: String, val sourceStore: EventBus) {
    val owner: String get() = sourceId
}

/** The buffered time ahead of the playhead, per media kind. */
fun interface BufferLevelProvider {
    fun getLevel(media: Labeled): BufferLevel
}
