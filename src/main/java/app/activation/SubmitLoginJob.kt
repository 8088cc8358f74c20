package app.activation

/**
 * The cast throws ClassCastException for any other event type.
 */
internal suspend fun MainViewModel.submitLoginJob(event: ViewEvent) {
    (event as OnConfirmProceedToLoginDialog).let {
        ispEffects.send(LoginFlow(it.assetId, it.backToContentDetails))
    }
}
