package app.player.warnings

/** Why the player warns about an ad. */
enum class AdWarningCode {
    /** The current ad was dropped. */
    AdDiscarded,
}
