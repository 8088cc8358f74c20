package advertising.data

import kotlinx.serialization.Serializable

/** The VAST Survey element: a survey URI and its type. */
@Serializable
data class Survey(val uri: String, val type: String? = null)
