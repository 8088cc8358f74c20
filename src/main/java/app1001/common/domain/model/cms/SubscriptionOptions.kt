package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * The subscription plans screen as the CMS configures it (a JSON document in the Mika
 * configuration): its header, its plans and its buttons. Every part may be missing.
 */
@Serializable
data class SubscriptionOptions(
    val actionButton: ActionButton? = null,
    val closeButton: CloseButton? = null,
    val header: Header? = null,
    val subscriptionOptions: Plans? = null,
)

/** The plans on offer and how they are paid. */
@Serializable
data class Plans(val options: List<Option> = emptyList(), val paymentMethod: String? = null)

/** One plan: its period, price and icon; isDefault marks the plan that is preselected. */
@Serializable
data class Option(
    val id: String? = null,
    val period: PeriodType? = null,
    val title: String? = null,
    val price: Price? = null,
    val icon: String? = null,
    val type: OptionType? = null,
    val isDefault: Boolean? = null,
    val tags: List<String>? = null,
)

@Serializable
enum class PeriodType { daily, weekly, monthly, yearly }

@Serializable
enum class OptionType { subscription }

/** A plan's price in the local currency and in dollars, in store and on the web. */
@Serializable
data class Price(val local: PriceUnit? = null, val store: PriceUnit? = null, val web: PriceUnit? = null)

@Serializable
data class PriceUnit(val amount: Double = 0.0, val currency: String = "", val formatted: String = "")

/** The screen's header: its image and the texts under it. */
@Serializable
data class Header(val image: String? = null, val subtitle: String? = null, val description: String? = null)

@Serializable
data class ActionButton(val title: String? = null)

@Serializable
data class CloseButton(val isVisible: Boolean = true)
