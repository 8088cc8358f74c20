package playerstate

/** One-off effects the player's view model sends its screen. */
sealed interface PlayerEffect {
    /** Playback of [streamUrl] began. */
    data class StreamStarted(val streamUrl: String) : PlayerEffect
    /** The screen closes. */
    data object NavigateBack : PlayerEffect
}
