package playerstate

/** One-off effects the player's view model sends its screen: player screen events, which its activity collects. */
interface PlayerEffect : playerscreen.PlayerScreenEvent {
    /** Playback of [streamUrl] began. */
    data class StreamStarted(val streamUrl: String) : PlayerEffect
    companion object {
        /** The screen closes. */
        val NavigateBack = playerscreen.CloseEvent
    }
}
