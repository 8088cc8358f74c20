package app1001.common.domain.model.isp

import kotlinx.serialization.Serializable

/**
 * The ISP's answer on who the subscriber is: the tokens that sign them in, their ISP, and the
 * ISP's page where its package is taken.
 */
@Serializable
data class ISPResponse(
    val ispName: String = "",
    val authToken: String = "",
    val refreshToken: String = "",
    val isEligible: Boolean = false,
    val status: String = "",
    val redirectorUrl: String = "",
)
