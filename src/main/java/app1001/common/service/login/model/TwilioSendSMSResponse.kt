/*
 * Decodes the verification service's answer to an SMS code request. Every field has a default, so
 * absent keys still decode; lookup, the dates and url stay null when missing.
 */
package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/**
 * The verification service's answer to a request for an SMS code.
 */
@Serializable
data class TwilioSendSMSResponse(
    val sid: String = "",
    val serviceSid: String = "",
    val accountSid: String = "",
    val to: String = "",
    val channel: String = "",
    val status: String = "",
    val valid: Boolean = false,
    val lookup: Lookup? = null,
    val amount: String? = null,
    val payee: String? = null,
    val sendCodeAttempts: List<SendCodeAttempt> = emptyList(),
    val dateCreated: String? = null,
    val dateUpdated: String? = null,
    val url: String? = null,
) {
    @Serializable
    data class Lookup(val carrier: String? = null)

    /**
     * Each code attempt also decodes with defaults, so an attempt entry missing a field still
     * reads.
     */
    @Serializable
    data class SendCodeAttempt(
        val attemptSID: String = "",
        val channel: String = "",
        val time: String = "",
    )
}
