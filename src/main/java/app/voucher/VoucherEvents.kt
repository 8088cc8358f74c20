package app.voucher

/** What the voucher screen shows: whether a code is being checked, and whether the last code was refused. */
data class LoadState(val isLoading: Boolean = false, val isError: Boolean = false)

/** The voucher screen's event: activate the (URL-encoded) voucher [code]. */
data class ActivateVoucher(val code: String)
