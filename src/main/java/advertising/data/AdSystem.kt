package advertising.data

import kotlinx.serialization.Serializable

/** The VAST AdSystem element: the ad server's name and version. */
@Serializable
data class AdSystem(val name: String, val version: String? = null)
