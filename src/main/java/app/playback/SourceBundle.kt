package app.playback

import app.buffer.BufferLevel
import app.buffer.Tracker
import app.lifecycle.Disposable
import app.store.EventBus
import app.thumbnail.ThumbnailService
import androidx.media3.exoplayer.source.MediaSource
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.source.SourceConfig
import model.label.Labeled
import subscription2.EventEmitter

/**
 * The services of one source while it is attached to a player: its state, its track choices, its
 * live settings, its buffer and how its media source is made; disposing it disposes them.
 */
class SourceBundle(
    val sourceStore: EventBus,
    val liveConfig: SourceLiveConfig,
    val trackSelector: SourceTrackSelector?,
    val bufferLevelProvider: BufferLevelProvider?,
    private val services: List<Disposable>,
    val mediaSourceFactory: SourceMediaSourceFactory,
    val sourceConfig: SourceConfig,
    /** The events of the player the source is attached to. */
    @JvmField val eventBus: SourceEventBus,
) : Disposable {
    /** The source's thumbnails, once the source has them. */
    var thumbnailService: ThumbnailService? = null

    /** The tracker of the source's timed metadata, once the source has one. */
    var metadataTracker: Tracker? = null

    /** The track choices, as the quality services name them. */
    val qualityHolder: SourceTrackSelector? get() = trackSelector

    override fun dispose() = services.forEach(Disposable::dispose)
}

/** Where the services of an attached source report to the player: its event emitter. */
class SourceEventBus(@JvmField val dispatcher: EventEmitter)

/** Makes the media player's media source for a source's config. */
fun interface SourceMediaSourceFactory {
    fun createMediaSource(sourceConfig: SourceConfig): MediaSource
}

/** Where the track choices of one source go: the source's state. */
class SourceTrackSelector(val sourceId: String, val sourceStore: EventBus) {
    val owner: String get() = sourceId
}

/** The buffered time ahead of the playhead, per media kind. */
fun interface BufferLevelProvider {
    fun getLevel(media: Labeled): BufferLevel
}
