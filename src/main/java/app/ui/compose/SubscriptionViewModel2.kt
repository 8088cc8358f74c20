package app.ui.compose

import app.ui.date.MovieFlow
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The store subscription screen's view model: the purchase the store reported last, which the
 * user then has the server verify.
 */
class SubscriptionViewModel2 : MovieFlow() {
    val state = MutableStateFlow(StorePurchaseState())
}

/** The purchase waiting for verification, and whether a verification runs. */
data class StorePurchaseState(val purchase: Purchase? = null, val isProcessing: Boolean = false)
