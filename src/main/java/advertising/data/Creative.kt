package advertising.data

import kotlinx.serialization.Serializable

/** The VAST Creative element's ids. */
@Serializable
data class Creative(val id: String? = null, val adId: String? = null, val universalAdId: String? = null)
