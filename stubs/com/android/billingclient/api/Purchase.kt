// Stands in for Google Play Billing's Purchase: a purchase the store reports, with the fields the app sends for verification.
package com.android.billingclient.api

class Purchase(
    val products: List<String>,
    val purchaseTime: Long,
    val purchaseToken: String,
    val orderId: String?,
    val signature: String,
)
