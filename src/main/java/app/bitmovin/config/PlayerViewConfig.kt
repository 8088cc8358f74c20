package app.bitmovin.config

/**
 * By default the Web UI loads its CSS and JS from the app's android_asset folder. Focus on
 * initialization is on only when DefaultUiVariant equals FocusableUiVariant.
 */
data class PlayerViewConfig(

    val uiConfig: UiConfig = WebUiConfig(
        cssLocation = "file:///android_asset/bitmovinplayer-ui.css",
        supplementalCssLocation = null,
        jsLocation = "file:///android_asset/bitmovinplayer-ui.js",
        playbackSpeedSelectionEnabled = true,
        forceSubtitlesIntoViewContainer = true,
        focusUiOnInitialization = DefaultUiVariant == FocusableUiVariant,
        customOptions = null,
        variant = DefaultUiVariant,
    ),

    val hideFirstFrame: Boolean = false,
    val scalingMode: ScalingMode = ScalingMode.Fit,

    val enableComposeSurfaceSyncWorkaround: Boolean = false,

    /**
     * The type of Android view to use for display.
     */
    val surfaceType: SurfaceType = SurfaceType.SurfaceView,

    /**
     * Constrains the player max video quality.
     * By default, no max quality constraint is set.
     */
    val playerMaxVideoQualityConstraint: PlayerMaxVideoQualityConstraint = PlayerMaxVideoQualityConstraint.None,
)
