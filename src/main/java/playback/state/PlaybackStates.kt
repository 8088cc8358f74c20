package playback.state

import app.store.PlaybackStatus

/**
 * The player is asked to play or plays.
 */
val PlaybackStatus.isPlaying: Boolean get() = this == PlaybackStatus.Play || this == PlaybackStatus.Playing
