package app.playback

import adsloader.AdsLoaderFactory
import app.lifecycle.Disposable
import androidx.media3.common.Player
import app.player2.ExoPlayerWrapper
import com.bitmovin.player.api.PlayerConfig

/**
 * The local player's loading side of a session: its config and track selector, how it reports
 * errors, where source events go, its sources and the media player's command queue.
 */
interface TrackSelectionManager : Disposable {
    val playerConfig: PlayerConfig
    val trackSelector: AdsLoaderFactory
    val selectionListener: TrackSelectionListener?
    val errorFactory: ErrorFactory
    val sourceEventRelay: SourceEventRelay
    val sourceEventListener: SourceEventListener
    val sourceList: SourceList
    val commandQueue: ExoPlayerWrapper

    /** The media player itself. */
    val player: Player get() = commandQueue.player

    /** The id of the source that plays now, or null. */
    val activeSourceId: String?
}

/** Hears which tracks the selector chose for a source. */
fun interface TrackSelectionListener {
    fun onTracksSelected(sourceId: String?)
}

/** Hears the events of the media player's sources. */
fun interface SourceEventListener {
    fun onSourceEvent(sourceId: String, event: Any)
}

/** Hands the media player's source events on to its [target], while one is set. */
class SourceEventRelay {
    var target: SourceEventListener? = null

    fun relay(sourceId: String, event: Any) {
        target?.onSourceEvent(sourceId, event)
    }
}

/** The sources of the player, in playlist order. */
fun interface SourceList {
    fun getSources(): List<MediaItem>
}
