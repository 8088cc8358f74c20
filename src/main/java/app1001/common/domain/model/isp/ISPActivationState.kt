package app1001.common.domain.model.isp

/** The ISP, OSN and TOD activation dialogs' state. */
data class ISPActivationState(
    val showOTPDialog: Boolean = false,
    val isActivating: Boolean = false,
    val showActivationError: Boolean = false,
    val showSubscribeDialog: Boolean = false,
    val isForcedTodVisible: Boolean = false,
    val assetId: String = "",
)
