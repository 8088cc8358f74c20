package app.voucher

/** The analytics events of leaving the voucher screen: by the back action, or by its close callback. */
object VoucherTrackers {
    const val SCREEN_LEFT = "voucher_back_clicked"
    const val SCREEN_LEFT_ALT = "voucher_close_clicked"
}
