package app.playback

/** The player a source is attached to, as the source sees it. */
interface SourcePlayer {
    val mediaController: MediaController
}

/** Gives what the player plays now. */
interface MediaController {
    fun getCurrent(): Any?
}
