package app.emsg

import androidx.media3.common.Player
import app.lifecycle.Disposable
import app.player2.ExoPlayerWrapper
import app.player2.RendererReportListener
import app.playback.ActiveSourceResolver
import app.renderer.MetadataDecoded
import app.renderer.RendererEvent
import app.store.PlaybackStore
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import metadata.MetadataType
import subscription2.EventEmitter

/**
 * Hears the media player and its renderers for the EMSG manager: metadata that a renderer decodes
 * while a source plays goes out as a Metadata event, of type EMSG for event messages and ID3 for
 * ID3 frames, at the playback time it was decoded.
 */
internal class PlayerAccess(
    private val coroutineScope: CoroutineScope,
    private val store: PlaybackStore,
    private val sourceProvider: ActiveSourceResolver,
    private val eventEmitter: EventEmitter,
    private val exoPlayer: ExoPlayerWrapper,
) : Player.Listener, RendererReportListener, Disposable {
    private var disposed = false

    override fun onRendererReport(trackType: Int, event: RendererEvent) {
        if (disposed || event !is MetadataDecoded || sourceProvider.getCurrentSource() == null) return
        val entries = List(event.metadata.length()) { event.metadata.get(it) }
        val type = when {
            entries.isEmpty() -> return
            entries.all { it is androidx.media3.extractor.metadata.emsg.EventMessage } -> "EMSG"
            entries.all { it is androidx.media3.extractor.metadata.id3.Id3Frame } -> "ID3"
            else -> return
        }
        eventEmitter.emit(PlayerEvent.Metadata(MetadataType(entries, exoPlayer.currentPosition / 1000.0), type))
    }

    override fun dispose() {
        disposed = true
    }
}
