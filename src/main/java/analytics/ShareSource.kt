package analytics

/** Where a share started: the episode player or another player screen. */
enum class ShareSource {
    EPISODE_PLAYER_LEVEL,
    PLAYER_LEVEL,
}
