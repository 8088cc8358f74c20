package app.ui.video

/**
 * A slot's TAG together with the video it holds buffered.
 */
data class TaggedVideo(@JvmField val TAG: String, @JvmField val video: BufferedVideo)
