package advertising.data

import kotlinx.serialization.Serializable

/** The VAST Pricing element: the price, its model and currency. */
@Serializable
data class Pricing(val value: String, val model: String? = null, val currency: String? = null)
