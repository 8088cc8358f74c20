/*
 * Decodes active-subscription responses through the shared appJson, using
 * ActiveSubscriptionResponseSerializer wrapped around SubscriptionSerializer. The first entry sets
 * every field. The second holds values that do not fit: a fractional package code, status
 * "paused", type "DAILY" and the price "n/a". It still decodes, to a Subscription with default
 * values and an empty endDate, without failing the whole list.
 */
package app.brightcove.serializers

import app.serialization.appJson
import app.subscription.SubscriptionSerializer
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionStatus
import app1001.common.domain.model.subscription.SubscriptionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ActiveSubscriptionJsonTest {
    /**
     * The response serializer is handed the item serializer it applies to each element of
     * subscriptions.
     */
    private val serializer = ActiveSubscriptionResponseSerializer(SubscriptionSerializer())

    @Test
    fun subscriptionsDecodeEachFieldOnItsOwn() {
        val response = appJson.decodeFromString(serializer, """{"subscriptions":[
            {"code":"c1","endDate":"2025-01-31","priceCharged":"9.5","package_code":3,"startDate":"2025-01-01",
             "currencyCode":"USD","type":"MONTHLY","status":"active","source":"GOOGLE_PLAY","paymentMethod":"isp"},
            {"package_code":3.5,"status":"paused","type":"DAILY","priceCharged":"n/a"}]}""")
        assertEquals(
            listOf(
                Subscription("c1", "2025-01-31", 9.5, 3, "2025-01-01", "USD", SubscriptionType.MONTHLY,
                    SubscriptionStatus.ACTIVE, SubscriptionSource.GOOGLE_PLAY, null, SubscriptionPaymentMethod("isp")),
                Subscription(endDate = ""),
            ),
            response.subscriptions,
        )
        // An object without a subscriptions key gives an empty list.
        assertEquals(emptyList<Subscription>(), appJson.decodeFromString(serializer, "{}").subscriptions)
        // A top-level array instead of an object is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { appJson.decodeFromString(serializer, "[]") }
    }
}
