package app.activation

/**
 * View event carrying the asset and the return target for login.
 */
data class OnConfirmProceedToLoginDialog(
    val assetId: String,
    val backToContentDetails: Boolean
) : ViewEvent
