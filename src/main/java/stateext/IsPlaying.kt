package stateext

import app.store.PlaybackStatus

/** Playback was asked for and has not ended: it plays, is about to, or stalls. */
fun PlaybackStatus.isPlaying(): Boolean =
    this == PlaybackStatus.Play || this == PlaybackStatus.Playing || this == PlaybackStatus.Stalled
