/*
 * Keeps track of which source is active. updateCurrentSource records a new source id in the store
 * and emits PlaylistTransition when the id changes between two known sources. syncPlaybackPosition
 * moves the local player to a source and then records it through updateCurrentSource. An
 * ExoPlayerListener is added at construction and removed on dispose.
 */
package app.playback.control

import app.player2.ExoPlayerWrapper
import app.playback.ActiveSourceResolver
import app.playback.MediaItem
import app.playback.PlayerSource
import app.store.PlaybackStore
import app.store.SetActiveSource
import com.bitmovin.player.api.event.PlayerEvent.PlaylistTransition
import app.lifecycle.Disposable
import subscription2.EventEmitter

class SourceChangeController(
    private val store: PlaybackStore,
    private val exoPlayer: ExoPlayerWrapper,
    private val eventEmitter: EventEmitter,
    private val sourceProvider: ActiveSourceResolver,
) : Disposable {
    private val exoPlayerListener = ExoPlayerListener(this)

    init {
        exoPlayer.addListener(exoPlayerListener)
    }

    fun updateCurrentSource(previousSourceId: String?, newSourceId: String?) {
        // A null new id changes nothing.
        newSourceId ?: return
        store.dispatch(SetActiveSource(newSourceId))
        // With no previous id, or the same id, the store is still updated but no transition is
        // emitted.
        if (previousSourceId == null || previousSourceId == newSourceId) return

        // If either id is not found, no transition is emitted.
        val fromSource = sourceProvider.findSourceById(previousSourceId) ?: return
        val toSource = sourceProvider.findSourceById(newSourceId) ?: return
        eventEmitter.emit(PlaylistTransition(fromSource, toSource))
    }

    /**
     * When casting stops, the local player goes on with [source], the one the receiver played last:
     * the media player moves to it and it becomes the current source.
     */
    fun syncPlaybackPosition(source: MediaItem) {
        // An index of -1 means the source is not in the ordered list, so no seek is made. The seek
        // also runs only when the index differs from the player's current item, and it goes
        // through exoPlayer.post.
        val index = sourceProvider.getOrderedSources().indexOf(source)
        if (index >= 0 && index != exoPlayer.player.currentMediaItemIndex) {
            exoPlayer.post { exoPlayer.player.seekToDefaultPosition(index) }
        }
        // The previous id comes from the store. A source that is not a PlayerSource throws
        // ClassCastException here.
        updateCurrentSource(store.playbackState.activeSourceId.value, (source as PlayerSource).id)
    }

    override fun dispose() {
        exoPlayer.removeListener(exoPlayerListener)
    }
}
