/*
 * Holds one source's last processed DASH manifest and its known metadata events, and runs
 * EmsgEventsUpdater on every non-null playback state from the store inside a child scope that
 * dispose cancels.
 */
package app.emsg

import androidx.media3.exoplayer.dash.manifest.DashManifest
import app.buffer.ChunkTracker
import app.coroutines.createChildScope
import app.lifecycle.Disposable
import subscription2.ErrorEmitter
import app.player2.ExoPlayerWrapper
import coroutines.ScopeProvider
import metadata.MetadataType
import app.store.EventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class EmsgTracker(
    val eventEmitter: ErrorEmitter,
    val sourceId: String,
    val exoPlayer: ExoPlayerWrapper,
    coroutineScope: ScopeProvider,
    val schedule: ChunkTracker,
    store: EventBus,
) : Disposable {
    var manifest: DashManifest? = null
    /**
     * Replaced by the updater after each changed manifest and used to tell new events from ones
     * already posted.
     */
    var emsgEvents: Set<MetadataType> = emptySet()

    val coroutineScope = createChildScope(coroutineScope, null)

    init {
        val updater = EmsgEventsUpdater(this)
        store.getState().playbackState
            .filterNotNull()
            .onEach {
                updater.update(it)
            }.launchIn(this.coroutineScope)
    }

    override fun dispose() {
        // Once cancelled, no further updates run; the manifest keeps its last value.
        coroutineScope.cancel(null)
        emsgEvents = emptySet()
    }
}
