package video

/**
 * What the video of the player screen is doing, as its status section shows it.
 */
sealed interface VideoState

/** The video waits for data; the status section shows a spinner. */
data object Buffering : VideoState
