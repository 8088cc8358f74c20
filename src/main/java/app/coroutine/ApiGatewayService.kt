package app.coroutine

import app.account.session.EmptyStringSupplier
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.subscription.SubscriptionData
import app1001.common.domain.model.subscription.SubscriptionResponse
import auth.AuthTokenManager
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import network.ApiClientHeaders
import network.createHttpClient

/** The answer of the application status endpoint. */
@Serializable
data class ApplicationStatusResponse(val status: ApplicationStatus = ApplicationStatus.ACTIVE)

/** A session the gateway opened or renewed. */
@Serializable
data class SessionResponse(
    val authToken: String = "",
    val refreshToken: String = "",
    val resetToken: String = "",
    val userId: String = "",
    val isGuest: Boolean = true,
)

/** The licence service's answer: the content token of a protected stream. */
@Serializable
data class ContentTokenResponse(val token: String? = null)

/** The gateway answered with an error status. */
class ApiException(val status: Int, message: String) : Exception("HTTP $status: $message")

/**
 * The api-gateway: configuration (app, Mika, dictionary), application status, sessions and
 * subscriptions. Requests carry the user's token from [authTokenManager].
 */
class ApiGatewayService(authTokenManager: AuthTokenManager, baseUrl: String) {

    val client: HttpClient = createHttpClient(baseUrl, mapOf(
        Pair("User-Agent", "TvApp/2.29.3"),
        Pair("x-os", "Android")
    ), authTokenManager, EmptyStringSupplier.emptyFirst)

    /** Headers from the user's settings, sent with every request. */
    val settingsHeaders = ApiClientHeaders()

    private suspend fun execute(method: HttpMethod, block: HttpRequestBuilder.() -> Unit): HttpResponse {
        val builder = HttpRequestBuilder()
        builder.method = method
        settingsHeaders.headers.forEach { (name, value) -> builder.headers.append(name, value) }
        builder.block()
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) throw ApiException(response.status.value, response.bodyAsText())
        return response
    }

    suspend fun fetchApplicationStatus(): ApplicationStatus =
        execute(HttpMethod.Get) { url { appendPathSegments("app/status") } }.body<ApplicationStatusResponse>().status

    suspend fun fetchAppConfiguration(): ApplicationConfiguration =
        execute(HttpMethod.Get) { url { appendPathSegments("app/config") } }.body()

    suspend fun fetchMikaConfiguration(): MikaConfigurationResponse =
        execute(HttpMethod.Get) { url { appendPathSegments("mika/api/configuration") } }.body()

    // Targets mika/api/dictionaries?locale={locale}
    suspend fun fetchDictionary(locale: String): Map<String, String> =
        execute(HttpMethod.Get) { url(UrlRequestConfig(locale, this, 1)) }.body()

    suspend fun openGuestSession(deviceId: String): SessionResponse =
        execute(HttpMethod.Post) {
            url { appendPathSegments("svod/auth/guest") }
            setBody(buildJsonObject { put("deviceId", deviceId) })
        }.body()

    suspend fun login(phoneNumber: String, password: String): SessionResponse =
        execute(HttpMethod.Post) {
            url { appendPathSegments("svod/auth/login") }
            setBody(buildJsonObject {
                put("phoneNumber", phoneNumber)
                put("password", password)
            })
        }.body()

    /** Sends a sign-in code by SMS to [phoneNumber]. */
    suspend fun sendSmsCode(phoneNumber: String) {
        execute(HttpMethod.Post) {
            url { appendPathSegments("ac/sms/send") }
            setBody(buildJsonObject { put("phoneNumber", phoneNumber) })
        }
    }

    /** Checks the [code] sent to [phoneNumber]; a right code opens the session of that number's user. */
    suspend fun verifySmsCode(phoneNumber: String, code: String): SessionResponse =
        execute(HttpMethod.Post) {
            url { appendPathSegments("ac/sms/otp/verify") }
            setBody(buildJsonObject {
                put("phoneNumber", phoneNumber)
                put("code", code)
            })
        }.body()

    /** Signs in with the code of a magic sign-in link. */
    suspend fun loginWithMagicLink(code: String): SessionResponse =
        execute(HttpMethod.Post) {
            url { appendPathSegments("svod/auth/login/magic-link") }
            setBody(buildJsonObject { put("magicLinkCode", code) })
        }.body()

    /** The signed-in user: id and phone number. */
    suspend fun fetchUser(): UserCredentials = execute(HttpMethod.Get) { url { appendPathSegments("svod/users/me") } }.body()

    suspend fun refreshSession(refreshToken: String): SessionResponse =
        execute(HttpMethod.Post) {
            url { appendPathSegments("svod/auth/refresh") }
            setBody(buildJsonObject { put("refreshToken", refreshToken) })
        }.body()

    /** A Mika CMS read: the JSON the CMS answers at [path] with [parameters]. */
    suspend fun fetchMika(path: String, parameters: Map<String, String>): JsonElement =
        execute(HttpMethod.Get) {
            url {
                appendPathSegments(path)
                parameters.forEach { (name, value) -> this.parameters.append(name, value) }
            }
        }.body()

    /** The content token of the protected stream [pid] under [protectionScheme], from the licence service. */
    suspend fun fetchContentToken(protectionScheme: String, pid: String): String? =
        execute(HttpMethod.Get) {
            url {
                appendPathSegments("drm/token")
                parameters.append("scheme", protectionScheme)
                parameters.append("pid", pid)
            }
        }.body<ContentTokenResponse>().token

    suspend fun fetchSubscriptions(): SubscriptionData =
        execute(HttpMethod.Get) { url { appendPathSegments("svod/subscriptions") } }.body()

    /** Has the server verify a store purchase; it grants the plan's package only for a purchase the store sold. */
    suspend fun verifyPurchase(productId: String, purchaseTime: String, purchaseToken: String, orderId: String, signature: String): SubscriptionResponse =
        execute(HttpMethod.Post) {
            url { appendPathSegments("svod/subscriptions/verify") }
            setBody(buildJsonObject {
                put("productId", productId)
                put("purchaseTime", purchaseTime)
                put("purchaseToken", purchaseToken)
                put("orderId", orderId)
                put("signature", signature)
            })
        }.body()

    /** The signed-in user's rating of the content [contentId]. */
    suspend fun fetchRating(contentId: String): app1001.common.domain.model.rating.Rating =
        execute(HttpMethod.Get) { url { appendPathSegments("profile/ratings", contentId) } }.body()

    /** Rates the content [contentId] for the signed-in user. */
    suspend fun submitRating(contentId: String, rating: app1001.common.domain.model.rating.Rating): Boolean =
        execute(HttpMethod.Post) {
            url { appendPathSegments("profile/ratings", contentId) }
            setBody(buildJsonObject {
                put("status", rating.status?.name)
                put("score", rating.score)
            })
        }.status.isSuccess()

    /** Gives the signed-in user's consent [consentCode]. */
    suspend fun giveConsent(consentCode: String): Boolean =
        execute(HttpMethod.Post) { url(UrlRequestConfig(consentCode, this, 10)) }.status.isSuccess()

    /** Whether the signed-in user gave the consent [consentCode]. */
    suspend fun fetchConsent(consentCode: String): app1001.common.domain.model.consent.ConsentUserResponse =
        execute(HttpMethod.Get) { url(UrlRequestConfig(consentCode, this, 10)) }.body()

    /** Turns the signed-in user's family (safe) mode on or off. */
    suspend fun setSafeMode(enabled: Boolean): Boolean =
        execute(HttpMethod.Put) { url(UrlRequestConfig(enabled.toString(), this, 11)) }.status.isSuccess()

    /** The internet provider's answer on who the subscriber of this connection is (signing them in). */
    suspend fun fetchIspActivation(): app1001.common.domain.model.isp.ISPResponse =
        execute(HttpMethod.Get) { url { appendPathSegments("svod/isp") } }.body()

    /** Activates the package of the internet provider [ispName] for its signed-in subscriber; the provider's page that confirms it. */
    suspend fun activateViaIsp(ispName: String): String =
        execute(HttpMethod.Post) {
            url { appendPathSegments("svod/isp/activation") }
            setBody(buildJsonObject { put("ispName", ispName) })
        }.body<JsonObject>()["activationUrl"]!!.jsonPrimitive.content

    // The SchedulerResume frames resume these calls; the code names no endpoint for them.
    suspend fun schedulerResumeA(argument1: Any?, argument2: Any?, argument3: Int): Nothing = unavailable("schedulerResumeA")

    suspend fun schedulerResumeB(argument1: Any?, argument2: Any?, argument3: Any?, argument4: Any?): Nothing = unavailable("schedulerResumeB")

    suspend fun schedulerResumeC(argument1: Any?): Nothing = unavailable("schedulerResumeC")

    private fun unavailable(what: String): Nothing = throw UnsupportedOperationException("the gateway has no endpoint for $what")
}
