package app.store

import kotlin.reflect.KClass

/**
 * The player's store as the player services see it: the player-wide state and the states of the
 * sources, with dispatch.
 */
class PlaybackStore(val store: StateStore) {
    /** The reducer of the playback actions, when the graph gives one. */
    var reducer: playback.PlaybackReducer? = null
        private set

    constructor(store: StateStore, reducer: playback.PlaybackReducer) : this(store) {
        this.reducer = reducer
    }

    /** The player-wide state, registered on creation. */
    val playbackState: SetComposingRegionCommand =
        store.find(SetComposingRegionCommand::class, null) as SetComposingRegionCommand?
            ?: SetComposingRegionCommand().also(store::register)

    fun dispatch(action: Action) {
        // Updates of the states that the store's own actions do not cover are applied here.
        if (action is StateUpdate) action.applyTo(store) else store.dispatch(action)
        // The playback time also moves the position, which the store keeps beside it.
        if (action is SetPlaybackTime) SetCurrentTime(action.timeInfo.currentTime).applyTo(store)
    }

    /** The state of the cast connection, kept in the player-wide state. */
    fun remoteState(): SetComposingRegionCommand = playbackState

    fun state(): SetComposingRegionCommand = playbackState

    fun getPlayerState(): SetComposingRegionCommand = playbackState

    @JvmName("playbackStateOf")
    fun getPlaybackState(): SetComposingRegionCommand = playbackState

    val active: SetComposingRegionCommand get() = playbackState

    val contentStore: SetComposingRegionCommand get() = playbackState

    @Suppress("UNCHECKED_CAST")
    fun <T : State> getState(stateClass: KClass<T>, id: String?): T = store.get(stateClass, id) as T

    fun removeState(stateClass: KClass<*>, id: String?) = store.unregister(stateClass, id)

    /** The state of the source with [sourceId], registered on first use. */
    fun sourceState(sourceId: String): PlayerStateKey =
        store.find(PlayerStateKey::class, sourceId) as PlayerStateKey?
            ?: PlayerStateKey(sourceId).also(store::register)
}

/**
 * The store as the services of one source see it.
 */
class EventBus(val playerStore: PlaybackStore, val sourceId: String) {
    val store: PlaybackStore get() = playerStore

    fun getState(): PlayerStateKey = playerStore.sourceState(sourceId)

    fun sourceState(): PlayerStateKey = getState()

    fun getSourceState(): PlayerStateKey = getState()

    fun state(): PlayerStateKey = getState()

    fun dispatch(action: Action) = playerStore.dispatch(action)
}
