package app1001.common.domain.model

import kotlinx.serialization.Serializable

/** Where a stream plays: its address. */
@Serializable
data class StreamUrlResponse(val url: String = "")
