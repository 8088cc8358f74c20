package app.account.session

import app1001.common.domain.model.rating.RatingStatus
import app1001.common.domain.model.subscription.isFree
import kotlinx.serialization.Serializable

// The bodies and answers of the account services' calls.

@Serializable
data class StatusResponse(val status: String = "")

@Serializable
data class DeviceRegistrationResponse(val deviceId: String = "", val status: String = "")

@Serializable
data class StartEventResponse(val id: String = "", val type: String = "")

@Serializable
data class LoginCodeResponse(val record: StartEventResponse? = null)

@Serializable
data class ServerTimeResponse(val serverTimeUnix: Long = 0L)

@Serializable
data class RatingRequest(val status: RatingStatus, val rating: Int, val toks: String)

@Serializable
data class ProfileUpdateRequest(val password: String?, val firstName: String, val lastName: String, val otpToken: String)

@Serializable
data class ProfileUpdateResponse(val refreshToken: String = "")

@Serializable
data class FavoriteRequest(val email: String? = null, val toks: String? = null, val action: String? = null, val v: Int? = null)

@Serializable
data class LoginRequest(val pwd: String?, val otp: String?, val deviceId: String?)

@Serializable
data class PasswordSetResponse(val passwordSet: Boolean? = null)

@Serializable
data class TokenResponse(val token: String? = null)

@Serializable
data class RedirectionResponse(val redirectionUrl: String? = null)

/** The app configuration the account backend gives: the push token the device registers with. */
@Serializable
data class AppConfigResponse(val fcmToken: String? = null, val continueWatchingBaseUrl: String = "")

@Serializable
data class SignupResponse(val userId: String = "", val status: String = "")

@Serializable
data class AuthorizationToken(val token: String)

@Serializable
data class SessionInfoResponse(val userId: String = "", val isGuest: Boolean = true)

@Serializable
data class PasswordUpdateResponse(val status: String = "")

/** A subscription plan offered to the user: its package, free for the free plan. */
@Serializable
data class SubscriptionPlanResponse(val packageCode: String = "", val name: String = "")

/** Whether [plans] holds a plan that is paid for. */
internal fun hasPaidPlan(plans: List<SubscriptionPlanResponse>?): Boolean = plans.orEmpty().any { !it.packageCode.isFree() }
