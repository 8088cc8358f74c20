package app.bitmovin.config

/**
 * The Android view the video is drawn on.
 */
enum class SurfaceType {
    SurfaceView,
    TextureView,
}
