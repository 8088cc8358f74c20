package app.player.core

import app.playback.PlaybackSession

/** Seeks a low-latency live source within the playback session ([context]) that plays it. */
class LowLatencySeekService(val context: PlaybackSession)
