package app.activation

/**
 * Sent by handlePlayContent with isVoucherFlow false when playback needs a subscription, and
 * for StartSubscriptionFlow (the plans' voucher control: true, which opens the voucher screen).
 */
internal data class SubscriptionFlow(
    val isVoucherFlow: Boolean,
    val assetId: String
) : ViewModelMarker {
    /** The key the subscription screen opens the flow with: the asset that needs the subscription. */
    val flowKey: String get() = assetId
}
