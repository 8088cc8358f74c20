// Stands in for Google Play Billing's BillingClient: the store's purchase flow, which answers unpaid (the user cancels) unless a test has the store sell.
package com.android.billingclient.api

import android.content.Context
import java.util.Collections
import java.util.UUID

/** The store's answer to a request: [responseCode] is one of [BillingClient.BillingResponseCode]. */
class BillingResult(val responseCode: Int, val debugMessage: String = "")

/** Hears the purchases the store reports once a purchase flow ends (null when none was made). */
fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

/** What the purchase flow sells: the store's product [productId]. */
class BillingFlowParams(val productId: String)

/**
 * A connection to the store. A purchase flow here shows no store page: the store answers as its
 * user does, who pays nothing ([BillingResponseCode.USER_CANCELED]); only a test may set
 * [Store.sells], and then the store sells the product and keeps a record of the sale.
 */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    private var connected = true

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_DISCONNECTED = -1
    }

    /** The store's own record: whether it sells (tests only) and the purchase tokens of what it sold. */
    object Store {
        @JvmStatic @Volatile var sells: Boolean = false
        private val sold = Collections.synchronizedSet(mutableSetOf<String>())

        /** Whether the store sold the purchase of [purchaseToken]. */
        @JvmStatic fun sold(purchaseToken: String): Boolean = purchaseToken in sold

        internal fun sell(productId: String): Purchase {
            val token = UUID.randomUUID().toString()
            sold += token
            return Purchase(listOf(productId), System.currentTimeMillis(), token, "GPA." + UUID.randomUUID(), token.reversed())
        }
    }

    /** Starts the purchase of [params]'s product; its outcome goes to the listener. */
    fun launchBillingFlow(params: BillingFlowParams): BillingResult {
        if (!connected) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "connection ended")
        if (Store.sells) listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(Store.sell(params.productId)))
        else listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "the user paid nothing"), null)
        return BillingResult(BillingResponseCode.OK)
    }

    fun endConnection() {
        connected = false
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun build(): BillingClient = BillingClient(checkNotNull(listener) { "a purchases listener is required" })
    }

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun newBuilder(context: Context): Builder = Builder()
    }
}
