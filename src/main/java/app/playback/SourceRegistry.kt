/*
 * Keeps the ordered list of media items for a player session; initialize must run once with a
 * session component and then adds the sources taken from the playlist config. Adding a source
 * attaches it: its Error events are forwarded to the player emitter while it is active, its
 * SourceBundle is created through the session's live source factory, and SourceAddedEvent is
 * emitted. Removing reverses this: it unsubscribes the listener, disposes the bundle, clears store
 * state, then emits Unloaded when needed and SourceRemovedFromRegistryEvent. The sources list is
 * replaced with a new list on each change rather than edited in place.
 */
package app.playback

import com.bitmovin.player.api.PlayerConfig
import app.bitmovin.events.SourceAddedEvent
import com.bitmovin.player.api.event.SourceEvent.Error
import app.bitmovin.events.SourceRemovedFromRegistryEvent
import com.bitmovin.player.api.event.SourceEvent.Unloaded as SourceUnloadedEvent
import app.lifecycle.Disposable
import app.loading.LoadingState
import app.playlist.PlaylistConfig
import app.di.SessionComponent
import app.store.PlaybackStore
import app.store.SourceRemovedEvent
import app.store.PlayerStateKey
import playback.LiveConfigHelper
import app.store.StateChangedEvent
import subscription2.EventEmitter

class SourceRegistry(
    val playerEventEmitter: EventEmitter,
    val store: PlaybackStore,
    playlistConfig: PlaylistConfig,
    val playerConfig: PlayerConfig,
) : Disposable {
    /**
     * Both add and remove assign a new list, so an iteration over an earlier value stays
     * unaffected.
     */
    var sources: List<MediaItem> = listOf()
    val playlistConfig: PlaylistConfig

    /**
     * Bundles and error listeners are kept by source id so that removal can dispose and
     * unsubscribe them.
     */
    val sourceBundles: LinkedHashMap<String, SourceBundle> = LinkedHashMap()
    val sourceListeners: LinkedHashMap<String, (Error) -> Unit> = LinkedHashMap()

    lateinit var playbackSessionComponent: SessionComponent

    init {
        this.playlistConfig = playlistConfig
    }

    fun initialize(sessionComponent: SessionComponent) {
        // A second call throws, so the playlist's sources are added only once.
        if (::playbackSessionComponent.isInitialized) {
            throw IllegalStateException("Source registry is already initialized")
        }
        playbackSessionComponent = sessionComponent

        for (source in Wd.m_2.r(playlistConfig)) {
            addSourceToRegistry(source)
        }
    }

    override fun dispose() {
        // removeSourceFromRegistry reassigns sources, so this loop walks the list as it was when
        // dispose began.
        for (source in sources) {
            removeSourceFromRegistry(source)
        }
    }

    private fun addSourceToRegistry(source: MediaItem) {
        // The new index equals the current size, so items are appended; with two sources it is 2.
        val index = sources.lastIndex + 1

        if (!::playbackSessionComponent.isInitialized) {
            throw IllegalStateException("Source registry is not initialized")
        }

        source as PlayerSource

        if (source.bundle != null) {
            throw IllegalStateException("The source is already attached to a player")
        }

        // Errors from an inactive source stay on that source's own emitter.
        val listener: (Error) -> Unit = { event ->
            if (source.isActiveSource()) {
                playerEventEmitter.emitEvent(event)
            }
        }
        sourceListeners[source.id] = listener

        source.emitter.subscribe(Error::class, listener)

        sources = sources
            .toMutableList()
            .apply {
                add(index, source)
            }
            .toList()

        // The live config is resolved from both the source-level and the player-level live config
        // before the bundle is created.
        val liveConfig = LiveConfigHelper.resolve(source.config.liveConfig, playerConfig.liveConfig)
        val sourceComponent = playbackSessionComponent.getLiveSourceFactory().createLiveSource(
            source.id,
            source.emitter,
            liveConfig
        )
        val sourceBundle: SourceBundle = when (sourceComponent.variant) {
            0 -> sourceComponent.sourceHandle.get() as SourceBundle
            1 -> sourceComponent.sourceHandle.get() as SourceBundle
            2 -> sourceComponent.sourceHandle.get() as SourceBundle
            3 -> sourceComponent.sourceHandle.get() as SourceBundle
            else -> sourceComponent.sourceHandle.get() as SourceBundle
        }

        // The bundle is set before SourceAddedEvent, so listeners of that event see an attached
        // source.
        source.bundle = sourceBundle
        sourceBundles[source.id] = sourceBundle

        playerEventEmitter.emitEvent(SourceAddedEvent(source, index))
    }

    private fun removeSourceFromRegistry(source: MediaItem) {
        if (!::playbackSessionComponent.isInitialized) {
            throw IllegalStateException("Source registry is not initialized")
        }

        // Removing a source that is not in the list does nothing.
        if (source !in sources) {
            return
        }

        source as PlayerSource

        sourceListeners.remove(source.id)?.also { listener ->
            source.emitter.removeListener(listener)
        }

        sourceBundles.remove(source.id)?.also { bundle ->
            bundle.dispose()
        }

        // These values are captured before the store update and detachment; once bundle is null,
        // isActiveSource and getLoadingState would give false and Unloaded.
        val sourceIsCurrent = source.isActiveSource()
        val loadingStateBefore = source.getLoadingState()
        val index = sources.indexOf(source)

        // Marks the source Unloaded in the store before its entry and its per-source state are
        // removed.
        store.dispatch(StateChangedEvent(source.id, LoadingState.Unloaded))
        store.dispatch(SourceRemovedEvent(source.id))

        store.removeState(PlayerStateKey::class, source.id)

        sources = sources.minus(source)

        source.bundle = null

        // Unloaded is emitted only if the source was not already Unloaded, and the player emitter
        // receives it as well only when the source was active.
        if (loadingStateBefore != LoadingState.Unloaded) {
            val event = SourceUnloadedEvent()
            source.emitter.emit(event)

            if (sourceIsCurrent) {
                playerEventEmitter.emitEvent(event)
            }
        }

        // Reports the index the source had before removal.
        playerEventEmitter.emitEvent(SourceRemovedFromRegistryEvent(source, index))
    }
}
