package timeinfo

import app.store.PlaybackStore

/** Reads the playback time from the player's state. */
class TimeInfoProvider(val player: PlaybackStore)
