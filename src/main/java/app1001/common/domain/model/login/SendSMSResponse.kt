package app1001.common.domain.model.login

/**
 * A sent SMS verification code: where it went, its status and the attempts made so far.
 */
data class SendSMSResponse(
    val sid: String,
    val serviceSid: String,
    val accountSid: String,
    val to: String,
    val channel: String,
    val status: String,
    val valid: Boolean,
    val lookup: Lookup,
    val amount: String?,
    val payee: String?,
    val sendCodeAttempts: List<SendCodeAttempt>,
    val dateCreated: String,
    val dateUpdated: String,
    val url: String,
)

data class Lookup(val carrier: String?)

data class SendCodeAttempt(
    val attemptSID: String,
    val channel: String,
    val time: String,
)
