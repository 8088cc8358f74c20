package app.activation

/**
 * Sent by handlePlayContent with isVoucherFlow false when playback needs a subscription.
 */
internal data class SubscriptionFlow(
    val isVoucherFlow: Boolean,
    val assetId: String
) : ViewModelMarker {
    /** The key the subscription screen opens the flow with: the asset that needs the subscription. */
    val flowKey: String get() = assetId
}
