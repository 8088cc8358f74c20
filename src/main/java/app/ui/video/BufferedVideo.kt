package app.ui.video

/**
 * The video a slot holds buffered; None when it holds nothing.
 */
sealed interface BufferedVideo {
    data object None : BufferedVideo
}
