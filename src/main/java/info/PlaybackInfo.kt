package info

/** Where playback stands: the time and duration in seconds, whether it plays and whether it is live. */
data class PlaybackInfo(val currentTime: Double, val duration: Double, val isPlaying: Boolean, val isLive: Boolean)
