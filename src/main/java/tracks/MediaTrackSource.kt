package tracks

import adsloader.AdsLoaderFactory
import androidx.media3.common.Format
import androidx.media3.common.Tracks
import app.lifecycle.Disposable
import app.playback.ActiveSourceResolver
import app.playback.ConfigService
import app.playback.MediaItem
import app.player2.ExoPlayerWrapper
import com.bitmovin.player.api.event.SourceEvent
import model.label.Labeled
import session.EventCallback
import session.sortTracks
import subscription2.EventEmitter

/**
 * The base of a source's audio quality service on the local player: each time the media player's
 * tracks change, the formats of [trackType] that the subclass accepts ([isAudioMime]) become its
 * [availableTracks] ([createTrack]); a format the player cannot play is reported to the subclass
 * ([onTrackFiltered]) instead. The service starts from [defaultTrack] as its [selectedTrack], and
 * [sourceListener] keeps the source's last audio change.
 */
abstract class MediaTrackSource(
    @JvmField val trackType: Int,
    @JvmField val defaultTrack: Labeled,
    @JvmField val eventEmitter: EventEmitter,
    @JvmField val configService: ConfigService,
    @JvmField val sourceProvider: ActiveSourceResolver,
    /** Where [trackListener] is registered: the media player. */
    @JvmField val trackRegistry: ExoPlayerWrapper,
    @JvmField val trackSelector: AdsLoaderFactory,
) : Disposable {
    @JvmField var selectedTrack: Labeled? = defaultTrack
    @JvmField val availableTracks: MutableList<Labeled> = ArrayList()
    @JvmField var disposed = false
    @JvmField val trackListener = EventCallback(::updateTracks)
    @JvmField val sourceListener = PlayerEventHandler()

    init {
        trackRegistry.addListener(trackListener)
        eventEmitter.on(SourceEvent.AudioChanged::class, sourceListener)
    }

    abstract fun createTrack(language: Format): Labeled

    /** [labeled] under another label, [minBuffer]. */
    abstract fun withId(labeled: Labeled, minBuffer: String): Labeled

    abstract fun onTrackFiltered(nexMediaData: MediaItem?, language: Format)

    abstract fun isAudioMime(mimeType: String?): Boolean

    private fun updateTracks(tracks: Tracks) {
        availableTracks.clear()
        sortTracks(tracks, trackType, sourceProvider, ::isAudioMime, { availableTracks.add(createTrack(it)) }, ::onTrackFiltered)
    }
}
