package app.activation

/**
 * Sent by handlePlayContent with isVoucherFlow false when playback needs a subscription.
 */
internal data class SubscriptionFlow(
    val isVoucherFlow: Boolean,
    val assetId: String
) : ViewModelMarker
