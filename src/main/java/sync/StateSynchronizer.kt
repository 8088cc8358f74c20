package sync

import app.store.PlaybackStore
import state.StateHolder

/** Keeps [stateHolder] in step with [playbackStore]. */
class StateSynchronizer(val stateHolder: StateHolder, val playbackStore: PlaybackStore)
