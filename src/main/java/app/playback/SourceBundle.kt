package app.playback

import app.buffer.BufferLevel
import app.lifecycle.Disposable
import app.store.EventBus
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
    override fun dispose() = services.forEach(Disposable::dispose)
}

/** Where the track choices of one source go: the source's state. */
class SourceTrackSelector(val sourceId: String, val sourceStore: EventBus)

/** The buffered time ahead of the playhead, per media kind. */
fun interface BufferLevelProvider {
    fun getLevel(media: Labeled): BufferLevel
}
