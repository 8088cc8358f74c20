package app.bitmovin.config

/**
 * The user interface the player view shows over the video: the Web UI or none.
 */
sealed interface UiConfig

/**
 * No user interface over the video.
 */
data object DisabledUiConfig : UiConfig
