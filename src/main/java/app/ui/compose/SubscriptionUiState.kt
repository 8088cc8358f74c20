package app.ui.compose

/** The subscription screen's state: where the user came from, and the header's logo. */
data class SubscriptionUiState(val subscriptionSource: String = "", val logo: Any? = null) {
    companion object {
        /**
         * copy as compiled code calls it, with a value for each of the screen state's fields and
         * [mask] marking the ones left as they are: bit 8 clear gives [subscriptionSource].
         */
        @Suppress("UNUSED_PARAMETER")
        fun copyWithDefaults(
            state: SubscriptionUiState, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
            subscriptionSource: String?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?,
            p16: Any?, p17: Any?, mask: Int,
        ): SubscriptionUiState =
            if ((mask and 0x100) == 0 && subscriptionSource != null) state.copy(subscriptionSource = subscriptionSource) else state
    }
}
