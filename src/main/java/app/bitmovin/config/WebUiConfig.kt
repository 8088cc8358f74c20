package app.bitmovin.config

/**
 * As a data class, equality, hashCode and copy cover all eight properties; null CSS or options are
 * allowed.
 */
public data class WebUiConfig(
    /**
     * Location of the Web UI CSS file.
     */
    val cssLocation: String,

    /**
     * Location of a supplemental CSS file for the Web UI.
     */
    val supplementalCssLocation: String?,

    /**
     * Location of the Web UI JS file.
     */
    val jsLocation: String,

    /**
     * Whether the playback speed selection is enabled in the UI.
     */
    val playbackSpeedSelectionEnabled: Boolean,

    /**
     * Whether subtitles are forced into the view container.
     */
    val forceSubtitlesIntoViewContainer: Boolean,

    /**
     * Custom options used to initialize the Web UI.
     */
    val customOptions: String?,
    val variant: UiVariant,
    val focusUiOnInitialization: Boolean
) : UiConfig {
    /**
     * This replaces the generated text, using the label "WebUi" instead of the class name. Null
     * values print as "null".
     */
    override fun toString(): String =
        "WebUi(cssLocation=" + cssLocation + ", supplementalCssLocation=" + supplementalCssLocation +
            ", jsLocation=" + jsLocation + ", playbackSpeedSelectionEnabled=" + playbackSpeedSelectionEnabled +
            ", forceSubtitlesIntoViewContainer=" + forceSubtitlesIntoViewContainer + ", customOptions=" + customOptions +
            ", variant=" + variant + ", focusUiOnInitialization=" + focusUiOnInitialization + ")"
}
