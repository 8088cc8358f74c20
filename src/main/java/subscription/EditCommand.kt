package subscription

import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.cms.SubscriptionOptions
import app1001.common.domain.model.subscription.IspSubscriptionState

/**
 * The subscription screen's state: the plans on offer and the one selected, the user's internet
 * provider offer, and the payment status to show. It loads until the plans and the user's
 * subscriptions are read.
 */
data class EditCommand(
    val isLoading: Boolean = true,
    val imageResizerServiceUrl: String = "",
    val subscriptionOptions: SubscriptionOptions = SubscriptionOptions(),
    val selectedOption: Option? = null,
    val ispSubscriptionState: IspSubscriptionState = IspSubscriptionState(),
    val ispNames: List<String> = emptyList(),
    val isUserSignedIn: Boolean = false,
    val packageCode: Int = 0,
    val paymentMethods: String = "",
    val paymentStatus: SubscriptionPaymentStatus? = null,
    val showPaymentStatus: Boolean = false,
) {
    companion object {
        val Initial = EditCommand()
    }
}
