package app.voucher

/** What the voucher screen shows while a code is checked: whether a check runs. */
data class LoadState(val isLoading: Boolean = false)

/** The voucher screen's event: activate the (URL-encoded) voucher [code]. */
data class ActivateVoucher(val code: String)
