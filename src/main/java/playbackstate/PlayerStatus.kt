package playbackstate

/** Why the player holds playback although it was asked to play. */
enum class StallReason {
    Internal,
    TransientAudioFocusLoss,
    UnsuitableAudioRoute,
    Unknown,
}

/** Why the media player suppresses playback while it should play. */
enum class SuppressionReason(val stall: StallReason) {
    TransientAudioFocusLoss(StallReason.TransientAudioFocusLoss),
    UnsuitableAudioRoute(StallReason.UnsuitableAudioRoute),
    Unknown(StallReason.Unknown),
}

/**
 * What holds the player, next to its playback state: nothing, buffering, or a pause; the last two
 * say why.
 */
sealed class PlayerStatus {
    object Idle : PlayerStatus()

    data class Buffering(val stall: StallReason) : PlayerStatus()

    data class Paused(val stall: StallReason) : PlayerStatus()
}
