package app.bitmovin.config

/**
 * How the video fills the player view: Fit keeps the whole picture, Zoom crops to fill and
 * Stretch fills by distorting it.
 */
enum class ScalingMode {
    Fit,
    Zoom,
    Stretch,
}
