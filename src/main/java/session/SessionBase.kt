package session

import adsloader.AdsLoaderFactory
import ads.AdEvents
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import app.lifecycle.Disposable
import app.playback.ActiveSourceResolver
import app.playback.ConfigService
import app.playback.MediaItem
import app.player2.ExoPlayerWrapper
import com.bitmovin.player.api.event.PlayerEvent
import model.label.Labeled
import subscription2.EventEmitter

/**
 * The base of a source's quality service on the local player: each time the media player's tracks
 * change, the formats of [trackType] that the subclass accepts ([isVideoMime]) become its
 * [qualities] ([createTrackInfo]); a format the player cannot play is reported to the subclass
 * ([onVideoFiltered]) instead. The service starts from [defaultQuality] as its [selection].
 */
abstract class SessionBase(
    @JvmField val trackType: Int,
    @JvmField val defaultQuality: Labeled,
    @JvmField val emitter: EventEmitter,
    @JvmField val sourceProvider: ActiveSourceResolver,
    @JvmField val configService: ConfigService,
    /** Where [callback] is registered: the media player. */
    @JvmField val callbackRegistry: ExoPlayerWrapper,
    /** The player's track selector, whose selection listener the service clears when disposed. */
    @JvmField val tracker: AdsLoaderFactory,
) : Disposable {
    @JvmField var selection: Labeled? = defaultQuality
    @JvmField val qualities: MutableList<Labeled> = ArrayList()
    @JvmField var disposed = false
    @JvmField val callback = EventCallback(::updateQualities)
    @JvmField val adEvents = AdEvents()

    init {
        callbackRegistry.addListener(callback)
        emitter.on(PlayerEvent.AdStarted::class, adEvents)
        emitter.on(PlayerEvent.AdFinished::class, adEvents)
    }

    abstract fun clearState()

    /** [labeled] under another [label]. */
    abstract fun copyWithLabel(labeled: Labeled, label: String): Labeled

    abstract fun createTrackInfo(format: Format): Labeled

    abstract fun isVideoMime(str: String?): Boolean

    abstract fun onVideoFiltered(mediaItem: MediaItem?, format: Format)

    private fun updateQualities(tracks: Tracks) {
        qualities.clear()
        sortTracks(tracks, trackType, sourceProvider, ::isVideoMime, { qualities.add(createTrackInfo(it)) }, ::onVideoFiltered)
    }
}

/**
 * Hands on each format of the media player's [tracks] of [trackType] whose mime type [accepts]: one
 * the player can play to [playable], one it cannot to [filtered], with the active source.
 */
fun sortTracks(
    tracks: Tracks,
    trackType: Int,
    sourceProvider: ActiveSourceResolver,
    accepts: (String?) -> Boolean,
    playable: (Format) -> Unit,
    filtered: (MediaItem?, Format) -> Unit,
) {
    for (group in tracks.groups) {
        if (group.type != trackType) continue
        for (index in 0 until group.length) {
            val format = group.getTrackFormat(index)
            if (!accepts(format.sampleMimeType)) continue
            if (group.isTrackSupported(index)) {
                playable(format)
            } else {
                val activeId = sourceProvider.store.playbackState.activeSourceId.value
                filtered(activeId?.let(sourceProvider::findSourceById), format)
            }
        }
    }
}

/** Hears the media player's tracks for a quality service. */
class EventCallback(private val onTracks: (Tracks) -> Unit) : Player.Listener {
    override fun onTracksChanged(tracks: Tracks) = onTracks(tracks)
}
