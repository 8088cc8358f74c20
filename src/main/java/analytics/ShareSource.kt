package analytics

/** Where a share started: the episode player, another player screen, or a detail page. */
enum class ShareSource {
    EPISODE_PLAYER_LEVEL,
    PLAYER_LEVEL,
    SERIES;

    /** The level as analytics records it: the constant's name. */
    val value: String get() = name
}
