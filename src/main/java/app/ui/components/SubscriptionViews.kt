package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app1001.common.domain.model.subscription.LatestSubscription
import lowered.composeIn

/** The subscription views as compiled code calls them. */
object SubscriptionViews {
    /**
     * One of the latest subscriptions: who it was paid through (the ISP's name for an ISP's) and
     * when it expires, then [content] given the subscription.
     */
    @Suppress("UNCHECKED_CAST")
    fun SubscriptionLatestItem(item: LatestSubscription, content: Function3<*, *, *, *>, composer: Composer, changed: Int) =
        composeIn(composer, changed) {
            Column {
                Text(item.ispName ?: item.paymentMethod.orEmpty())
                item.expiryDate?.let { Text(it) }
                (content as Function3<Any?, Composer, Int, Any?>).invoke(item, currentComposer, 0)
            }
        }
}
