package app.coroutine

import app.account.session.AppConfigResponse
import app.account.session.FavoriteRequest
import app.account.session.LoginRequest
import app.account.session.PasswordSetResponse
import app.account.session.RedirectionResponse
import app.account.session.StatusResponse
import app.account.session.SubscriptionPlanResponse
import app.account.session.TokenResponse
import app1001.common.domain.model.StreamUrlResponse
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.subscription.IspStateResponse
import app1001.common.domain.model.login.PasswordRegexResponse
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.mika.MikaPlaylistResponse
import app1001.common.domain.model.mika.assets.MikaAssetsResponse
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.ActivateVoucherResponse
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import app1001.common.domain.model.subscription.SubscriptionResponse
import app1001.common.service.login.model.AuthTokensResponse
import app1001.common.service.login.model.FavoriteItem
import app1001.common.service.login.model.MwBCOVVideo
import app1001.common.service.login.model.PasswordStateResponse
import app1001.common.service.login.model.TwilioSendSMSResponse
import auth.AuthTokenManager
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The account calls of the api-gateway at [baseUrl] (continue watching, favourites, sign-in,
 * passwords, subscriptions, ISP): the paths the code names are called, the others fail.
 * [headerSupplier] gives the locale header, [endpoints] the extra headers of every call.
 */
class ContinueWatchingService(
    baseUrl: String,
    headerSupplier: () -> String,
    endpoints: Map<String, String>,
    authTokenManager: AuthTokenManager,
) {
    private val gateway = GatewayClient(
        authTokenManager,
        baseUrl,
        headerSupplier().let { locale -> if (locale.isEmpty()) endpoints else endpoints + ("Accept-Language" to locale) },
    )

    suspend fun fetchContinueWatching(userId: String): List<MwBCOVVideo> =
        gateway.call(HttpMethod.Get, "bc/brightcove/xdr/playheads/$userId").body()

    /** Saves [userId]'s position in the video [videoId], [bookmark] seconds in, with the playheads that [fetchContinueWatching] reads. */
    suspend fun saveProgress(userId: String, videoId: String, bookmark: Long) {
        gateway.call(HttpMethod.Post, "bc/brightcove/xdr/playheads/$userId", buildJsonObject {
            put("videoId", videoId)
            put("bookmark", bookmark)
        })
    }

    suspend fun isStatusOk(token: String): StatusResponse = gateway.unavailable("status checks")

    suspend fun activateIspSubscription(token: String): StatusResponse = gateway.unavailable("ISP subscriptions")

    suspend fun loadPasswordState(email: String): PasswordStateResponse =
        gateway.call(HttpMethod.Post, "svod/users/state", buildJsonObject { put("email", email) }).body()

    suspend fun fetchPasswordState(resetLinkToken: String, resetToken: String): PasswordStateResponse =
        gateway.call(HttpMethod.Post, "svod/users/state", buildJsonObject {
            put("resetLinkToken", resetLinkToken)
            put("resetToken", resetToken)
        }).body()

    suspend fun fetchFavorites(token: String): List<FavoriteItem> =
        gateway.call(HttpMethod.Get, "svod/accounts/favorites").body()

    suspend fun removeFavorite(favoriteRequest: FavoriteRequest): StatusResponse =
        gateway.call(HttpMethod.Delete, "svod/accounts/favorites/" + favoriteRequest.toks.orEmpty()).body()

    suspend fun setFavorite(authScheme: String, favoriteRequest: FavoriteRequest): StatusResponse =
        gateway.call(
            if (favoriteRequest.action == "remove") HttpMethod.Delete else HttpMethod.Post,
            "svod/accounts/favorites/" + favoriteRequest.toks.orEmpty(),
        ) { headers.append("Authorization", authScheme) }.body()

    suspend fun checkIspStatus(): ISPResponse = gateway.unavailable("ISP status")

    suspend fun checkIspBinding(): StatusResponse = gateway.unavailable("ISP binding")

    suspend fun getIspState(subscriberId: String, licensorId: String): IspStateResponse =
        gateway.call(HttpMethod.Get, "svod/isp/$subscriberId") { url.parameters.append("licensorId", licensorId) }.body()

    suspend fun resetPassword(email: String): StatusResponse = gateway.unavailable("password resets")

    suspend fun requestOtp(credential: String): StatusResponse = gateway.unavailable("one-time codes")

    suspend fun sendSmsCode(phoneNumber: String): TwilioSendSMSResponse =
        gateway.call(HttpMethod.Post, "ac/sms/send", buildJsonObject { put("phoneNumber", phoneNumber) }).body()

    /** Signs in with a password or a one-time code, as the sign-in the gateway serves. */
    suspend fun loginWithCredentials(request: LoginRequest): AuthTokensResponse = gateway.unavailable("code sign-in")

    suspend fun loginWithCredentials(loginName: String, password: String, rememberMe: Boolean): AuthTokensResponse =
        gateway.call(HttpMethod.Post, "svod/auth/login", buildJsonObject {
            put("phoneNumber", loginName)
            put("password", password)
        }).body()

    suspend fun isPasswordSet(number: String): PasswordSetResponse = gateway.unavailable("password checks")

    suspend fun fetchUserCredentials(): AuthTokensResponse = gateway.unavailable("credentials")

    suspend fun loadUserCredentials(): UserCredentials = gateway.unavailable("user credentials")

    suspend fun fetchSubscriptionPlans(): List<SubscriptionPlanResponse>? =
        gateway.call(HttpMethod.Get, "svod/subscriptions/plans").body()

    suspend fun fetchISPSubscriptionPlans(): List<SubscriptionPlanResponse>? =
        gateway.call(HttpMethod.Get, "svod/subscriptions/plans/isp").body()

    suspend fun fetchPasswordRegex(): PasswordRegexResponse = gateway.unavailable("password rules")

    suspend fun fetchActiveSubscription(): ActiveSubscriptionResponse =
        gateway.call(HttpMethod.Get, "svod/subscriptions/active").body()

    suspend fun fetchLatestSubscription(): SubscriptionLatestResponse =
        gateway.call(HttpMethod.Get, "svod/subscriptions/latest").body()

    suspend fun fetchContentToken(toks: String): TokenResponse =
        gateway.call(HttpMethod.Post, "svod/users/token", buildJsonObject { put("videoId", toks) }).body()

    suspend fun fetchRedirectionUrl(msisdn: String): RedirectionResponse = gateway.unavailable("ISP redirections")

    suspend fun fetchStreamUrl(jwtToken: String): StreamUrlResponse = gateway.unavailable("stream addresses")

    suspend fun fetchStreamToken(jwtToken: String, streamUrl: String): TokenResponse = gateway.unavailable("stream tokens")

    suspend fun logout(): StatusResponse = gateway.unavailable("sign-out")

    suspend fun fetchAccount(query: Map<String, String?>): UserCredentials = gateway.unavailable("accounts")

    suspend fun activateSubscription(request: ActivateSubscriptionRequest): SubscriptionResponse =
        gateway.call(HttpMethod.Post, "svod/subscriptions/activate", activationBody(request)).body()

    suspend fun activateVoucher(voucherCode: String): ActivateVoucherResponse =
        gateway.call(HttpMethod.Post, "svod/vouchers/activate", buildJsonObject { put("voucherCode", voucherCode) }).body()

    /** The Mika playlist [playlistId] with its assets (mika/api/playlists?filters[playlistId][$eq]={id}&populate=*). */
    suspend fun fetchPlaylist(playlistId: String): MikaPlaylistResponse =
        gateway.call(HttpMethod.Get, "") { url(UrlRequestConfig(playlistId, this, 6)) }.body()

    /** The Mika assets whose content id is [assetId] (mika/api/assets?filters[contentId][$eq]={id}). */
    suspend fun fetchAsset(assetId: String): MikaAssetsResponse =
        gateway.call(HttpMethod.Get, "") { url(UrlRequestConfig(assetId, this, 5)) }.body()

    suspend fun fetchAssets(query: String, pageKey: String): MikaAssetsResponse = gateway.unavailable("asset queries")

    suspend fun fetchAppConfig(): MikaConfigurationResponse =
        gateway.call(HttpMethod.Get, "mika/api/configuration").body()
}

/** The body of a subscription activation: the package, how it is paid, and the payment's token. */
internal fun activationBody(request: ActivateSubscriptionRequest) = buildJsonObject {
    put("packageCode", request.packageCode)
    put("paymentMethod", request.paymentMethod)
    put("token", request.token)
}
