package advertising.data

import kotlinx.serialization.Serializable

/** The VAST Advertiser element. */
@Serializable
data class Advertiser(val name: String, val id: String? = null)
