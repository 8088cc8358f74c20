package playback

/** What the live-latency controls ask for: stop following the live edge, or seek back to it and play. */
enum class LatencyAction {
    Stop,
    SeekAndPlay,
}
