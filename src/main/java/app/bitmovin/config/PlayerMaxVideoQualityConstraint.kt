package app.bitmovin.config

/**
 * The highest video quality the player may pick.
 */
sealed interface PlayerMaxVideoQualityConstraint {
    /** No limit. */
    data object None : PlayerMaxVideoQualityConstraint

    /** No quality above the size of the player view. */
    data object ViewSize : PlayerMaxVideoQualityConstraint
}
