package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/** The ISP's answer on a subscriber: the state of their subscription there. */
@Serializable
data class IspStateResponse(val subscriberId: String = "", val licensorId: String = "", val state: String = "")
