package timeline

import app.store.PlaybackStore
import auth.AuthStore

/** Handles the timeline state of [playbackStore] for the session in [authStore]. */
class TimelineStateHandler(val playbackStore: PlaybackStore, val authStore: AuthStore)
