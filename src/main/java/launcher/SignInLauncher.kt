package launcher

/** Opens the sign-in, the subscription and the voucher screens. */
interface SignInLauncher {
    fun navigateToSignIn(assetId: String, proceedToSubscription: Boolean, backToContentDetails: Boolean)

    fun navigateToSubscription(source: Int, proceedAfterSignIn: Boolean, assetId: String?, flowKey: String)

    /** Opens the voucher screen (over the plans), where a voucher's code is redeemed. */
    fun navigateToVoucher()

    companion object {
        /** navigateToSubscription with R8's default mask: bit 3 leaves the asset id out. */
        @JvmStatic
        fun navigateToSubscription(launcher: SignInLauncher, source: Int, proceedAfterSignIn: Boolean, assetId: String?, flowKey: String, mask: Int) =
            launcher.navigateToSubscription(source, proceedAfterSignIn, if (mask and 8 != 0) null else assetId, flowKey)
    }
}
