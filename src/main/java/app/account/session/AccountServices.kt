package app.account.session

import app.coroutine.GatewayClient
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.rating.RatingIdResponse
import app1001.common.domain.model.rating.RatingResponse
import app1001.common.domain.model.rating.RatingStatus
import app1001.common.domain.model.rating.RatingVisibilityResponse
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.SubscriptionResponse
import auth.AuthTokenManager
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// The sign-in, content and subscription services of the account repository, over the api-gateway:
// the paths the code names are called, the others fail.

/** Sign-in, profile, ratings and favourites by push token. */
class LoginService(authTokenManager: AuthTokenManager, baseUrl: String) {
    private val gateway = GatewayClient(authTokenManager, baseUrl)

    suspend fun requestLoginCode(code: String): LoginCodeResponse =
        gateway.call(HttpMethod.Post, "svod/auth/login/magic-link", buildJsonObject { put("magicLinkCode", code) }).body()

    suspend fun submitRating(authScheme: String, rating: RatingRequest): StatusResponse =
        gateway.call(HttpMethod.Post, "profile/ratings/rating-session", rating) { headers.append("Authorization", authScheme) }.body()

    suspend fun updateProfile(authScheme: String, update: ProfileUpdateRequest, email: String): ProfileUpdateResponse =
        gateway.unavailable("profile updates")

    suspend fun activateSubscription(authScheme: String, subscription: ActivateSubscriptionRequest): SubscriptionResponse =
        gateway.call(HttpMethod.Post, "svod/subscriptions/activate", app.coroutine.activationBody(subscription)) {
            headers.append("Authorization", authScheme)
        }.body()

    suspend fun fetchDeviceSubscriptions(dek: String): SubscriptionResponse = gateway.unavailable("device subscriptions")

    suspend fun addFavorite(deviceToken: String): StatusResponse = gateway.unavailable("push tokens")

    suspend fun isSuccessful(): Boolean = gateway.unavailable("sign-out of every device")
}

/** Devices, server time, sign-up, sessions, passwords and ratings. */
class ContentService(authTokenManager: AuthTokenManager, baseUrl: String) {
    private val gateway = GatewayClient(authTokenManager, baseUrl)

    suspend fun registerDevice(authScheme: String, body: DeviceInfo): DeviceRegistrationResponse =
        gateway.call(HttpMethod.Post, "profile/users/devices", body) { headers.append("Authorization", authScheme) }.body()

    suspend fun fetchServerTime(): ServerTimeResponse = gateway.unavailable("server time")

    suspend fun registerAccount(email: String, pwd: String): SignupResponse = gateway.unavailable("sign-up")

    suspend fun fetchSessionInfo(session: AuthorizationToken): SessionInfoResponse = gateway.unavailable("session info")

    suspend fun updatePassword(authScheme: String, email: String?, pwd: String?): PasswordUpdateResponse =
        gateway.call(HttpMethod.Post, "svod/users/password", buildJsonObject {
            put("email", email)
            put("password", pwd)
        }) { headers.append("Authorization", authScheme) }.body()

    suspend fun getRatingId(seasonId: String, contentId: String, sourceId: String, refInfo: String): RatingIdResponse =
        gateway.call(HttpMethod.Post, "profile/ratings/rating-session", buildJsonObject {
            put("seasonId", seasonId)
            put("contentId", contentId)
            put("sourceId", sourceId)
            put("refInfo", refInfo)
        }).body()

    suspend fun getRatingVisibility(ratingId: String): RatingVisibilityResponse =
        gateway.call(HttpMethod.Get, "profile/ratings/$ratingId").body()

    suspend fun submitRating(videoId: String, status: RatingStatus, rating: Int): RatingResponse =
        gateway.call(HttpMethod.Post, "profile/ratings/$videoId", RatingRequest(status, rating, videoId)).body()
}

/** Subscriptions (the repository builds it; no call of the code goes to it). */
class SubscriptionService(authTokenManager: AuthTokenManager, baseUrl: String) {
    val gateway = GatewayClient(authTokenManager, baseUrl)
}
