/*
 * Wraps the app's account, session, favourites, subscription and streaming calls as suspend
 * functions that return Result instead of throwing. Most methods switch to the injected
 * ioDispatcher, call one of the lazily built services (apiService, loginService, contentService),
 * and wrap the call either in runCatchingWithLog or in runCatching whose recoverCatching logs
 * under the "runCatchingWithLog" tag and rethrows, which turns the error into Result.failure.
 * Bearer headers are built from sessionManager.getSession(), while token and logged-in state are
 * written through localUserAuthDataSource. The Firebase sign-in paths store the Firebase ID token
 * as the auth token before apiService.fetchUserCredentials() runs, then overwrite it with that
 * call's tokens.
 */
package app.account.session

import kotlinx.coroutines.CoroutineDispatcher
import io.ktor.http.HttpStatusCode
import io.ktor.client.plugins.ResponseException
import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.StreamUrlResponse
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.service.login.model.AuthTokensResponse
import app1001.common.domain.model.login.PasswordRegexResponse
import app1001.common.domain.model.rating.RatingStatus
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import app1001.common.domain.model.subscription.SubscriptionResponse
import app1001.common.service.login.model.PasswordStateResponse

import datasource.UserAuthDataSource
import app.config.AppConfig
import app.config.CoroutineDispatchers
import app.coroutine.ContinueWatchingService
import app.coroutine.FavoritesApi
import app.coroutine2.FirebaseManager
import app.mapper.FavoriteItemMapper
import app.mapper.TwilioSmsMapper
import app.mapper.VideoMapper
import app.session.AuthSession

import com.google.firebase.auth.FirebaseAuth

import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import timber.log.Timber
import xb.*
import Ib.*

class UserRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val userToDomainMapper: TwilioSmsMapper,
    private val assetToDomainMapper: VideoMapper,
    private val favoriteToDomainMapper: FavoriteItemMapper,
    private val remoteDataSource: AppConfig,
    private val firebaseManager: FirebaseManager,
    private val preferences: CoroutineDispatchers,
    val localUserAuthDataSource: UserAuthDataSource,
    private val sessionManager: AuthSession
) {

    // On the JVM the apiService property getter is also named getApiService, so this JvmName gives
    // the function a different JVM signature and keeps the two from clashing.
    @JvmName("apiServiceOf")
    fun getApiService() = apiService

    // Unlike the `by lazy` properties below, this holds the Lazy object itself, so callers read
    // `.value`; the service is built on first read and reused, and the cast throws
    // ClassCastException if ServiceFactory hands back another type.
    val getFavoritesApi = lazy { ServiceFactory(this, 2)() as FavoritesApi }

    // Same pattern as getFavoritesApi: a Lazy that callers must read through `.value`, built once
    // on first access.
    val continueWatchingService = lazy { ServiceFactory(this, 1)() as ContinueWatchingService }

    // These getters expose the constructor dependencies under public names; each returns the same
    // instance the repository uses internally, so dispatchers is the object fetchAppConfig writes
    // config and FCM token into.
    val twilioSmsMapper: TwilioSmsMapper get() = userToDomainMapper
    val videoMapper: VideoMapper get() = assetToDomainMapper
    val favoriteItemMapper: FavoriteItemMapper get() = favoriteToDomainMapper
    val appConfig: AppConfig get() = remoteDataSource
    val dispatchers: CoroutineDispatchers get() = preferences

    // Built on first use and cached for the repository's lifetime; most methods below go through
    // this one instance.
    val apiService by lazy { ServiceFactory.createService<ContinueWatchingService>(this) }

    val loginService by lazy { ServiceFactory.createService<LoginService>(this) }

    private val subscriptionService by lazy { ServiceFactory.createService<SubscriptionService>(this) }

    val contentService by lazy { ServiceFactory.createService<ContentService>(this) }

    // Success(true) only when status is exactly "ok"; any other string gives success(false). An
    // exception is logged and rethrown inside recoverCatching, so the Result is a failure carrying
    // that same exception. Unlike most methods here, this one runs on the caller's dispatcher.
    suspend fun isStatusOk(token: String): Result<Boolean> {
        return runCatching {
            apiService.isStatusOk(token).status == "ok"
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    suspend fun registerDevice(deviceInfo: DeviceInfo): Result<DeviceRegistrationResponse> =
        withContext(ioDispatcher) {
            runCatchingWithLog {
                // With no session or no token, orEmpty() makes the header "Bearer " followed by
                // nothing, and the request is still sent.
                val token = sessionManager.getSession()?.authToken.orEmpty()
                contentService.registerDevice(
                    authScheme = "Bearer $token",
                    body = deviceInfo
                )
            }
        }

    suspend fun activateIspSubscription(token: String): Result<Boolean> {
        return runCatching {
            apiService.activateIspSubscription(token).status == "ok"
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    // The Result wraps the response's record field, which may itself be null even on success.
    suspend fun requestLoginCode(code: String): Result<StartEventResponse?> = withContext(ioDispatcher){
        runCatchingWithLog {
            loginService.requestLoginCode(code).record
        }
    }

    // Only serverTimeUnix is kept from the response; the Result's type follows that field.
    suspend fun fetchServerTime() = withContext(ioDispatcher) {
        runCatchingWithLog {
            contentService.fetchServerTime().serverTimeUnix
        }
    }

    suspend fun fetchPasswordState(
        email: String,
    ): Result<PasswordStateResponse> = withContext(ioDispatcher){
        runCatchingWithLog {
            apiService.loadPasswordState(email)
        }
    }

    // toks, rating and recommend are packed into one RatingRequest, and only the response's status
    // field is returned.
    suspend fun submitRating(
        toks: String,
        rating: RatingStatus,
        recommend: Int
    ) = withContext(ioDispatcher) {
        runCatchingWithLog {
            val session = sessionManager.getSession()

            loginService.submitRating(
                authScheme = "Bearer ${session?.authToken}",
                rating = RatingRequest(status = rating, rating = recommend, toks = toks)
            ).status
        }
    }

    // Sends the profile update, then replaces the stored session with one that keeps the old auth,
    // reset and device values but takes the refresh token from the response.
    suspend fun updateProfile(
        credential: String,
        password: String?,
        otpToken: String,
        firstName: String,
    ) = withContext(ioDispatcher) {
        runCatchingWithLog {
            val session = sessionManager.getSession()
            // lastName is always sent as an empty string; only firstName, password and otpToken
            // come from the caller.
            val request = loginService.updateProfile(
                authScheme = "Bearer ${session?.authToken}",
                update = ProfileUpdateRequest(
                    password = password,
                    firstName = firstName,
                    lastName = "",
                    otpToken = otpToken,
                ),
                email = credential
            )

            // takeUnless maps an empty refresh token to null; for example a response refreshToken
            // of "" is stored as null, while "abc" is stored as "abc". loggedIn is forced to true
            // here.
            val updatedSession = AuthSession(
                authToken = session?.authToken,
                resetToken = session?.resetToken,
                refreshToken = request.refreshToken.takeUnless { it.isEmpty() },
                loggedIn = true,
                credential = credential,
                password = password,
                deviceId = session?.deviceId,
            )

            sessionManager.saveSession(updatedSession)

            // The result is success(true) only once saveSession has returned; any failure in the
            // request or the save becomes a failure instead.
            true
        }
    }

    suspend fun activateSubscription(
        subscriptionRequest: ActivateSubscriptionRequest
    ) = withContext(ioDispatcher) {
        // The Result holds whatever activateSubscription returns, without inspecting it.
        runCatchingWithLog {
            val session = sessionManager.getSession()

            loginService.activateSubscription(
                authScheme = "Bearer ${session?.authToken}",
                subscription = subscriptionRequest
            )

        }
    }

    /** The signed-in user's favourites, with their images resized. */
    suspend fun fetchFavorites(): Result<List<MediaAsset>> = ResizeFavoriteImagesContinuation(this)()

    /** The signed-in user's watch history (continue watching), with their images resized. */
    suspend fun fetchWatchHistory(): Result<List<MediaAsset>> = ResizeVideoImagesContinuation(this)()

    /** The code names no endpoint for assets by collection, so this fails. */
    suspend fun fetchAssetsByCollection(collectionTitle: String): Result<List<Asset>> =
        Result.failure(UnsupportedOperationException("the gateway has no endpoint for assets by collection"))

    /** The code names no endpoint for assets by rating, so this fails. */
    suspend fun fetchAssetsByRating(minRating: String): Result<List<Asset>> =
        Result.failure(UnsupportedOperationException("the gateway has no endpoint for assets by rating"))

    // This overload takes the token directly and does not read sessionManager. Each item goes
    // through favoriteToDomainMapper, so an empty server list gives success(emptyList()).
    suspend fun fetchFavorites(
        token: String
    ) = withContext(ioDispatcher) {
        runCatchingWithLog {
            val favorites = apiService.fetchFavorites(token)
            favorites.map { favoriteToDomainMapper.toDomain(it) }
        }
    }

    suspend fun removeFavorite(credential: String?) = withContext(ioDispatcher) {
        runCatchingWithLog {
            // The request carries only the email; success is true only when the status is "ok".
            apiService.removeFavorite(
                favoriteRequest = FavoriteRequest(
                    email = credential
                )
            ).status == "ok"
        }
    }

    suspend fun setFavorite(
        credential: String,
        assetToken: String?,
        isFavorite: Boolean
    ) = withContext(ioDispatcher) {
        runCatchingWithLog {
            // For example isFavorite = false sends action "remove"; the credential argument is
            // placed in the Bearer header, not in the body.
            val action = if (isFavorite) "add" else "remove"
            apiService.setFavorite(
                "Bearer $credential",
                FavoriteRequest(
                    toks = assetToken,
                    action = action,
                    v = 2
                )
            ).status == "ok"
        }
    }

    // Same Result shape as isStatusOk: true only for status "ok", with errors logged and returned
    // as failure.
    suspend fun checkIspStatus(): Result<Boolean> {
        return runCatching {
            apiService.checkIspStatus().status == "ok"
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    // Same pattern as checkIspStatus, applied to the binding endpoint.
    suspend fun checkIspBinding(): Result<Boolean> {
        return runCatching {
            apiService.checkIspBinding().status == "ok"
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    // Returns the raw status string rather than comparing it to "ok".
    suspend fun resetPassword(email: String) = withContext(ioDispatcher) {
        runCatchingWithLog {
            apiService.resetPassword(email).status
        }
    }

    /** Sends a sign-in code by SMS to [phoneNumber]; the answer names the number it went to. */
    suspend fun sendSms(phoneNumber: String) = sendSmsCodeSuspend(phoneNumber)

    // Goes through the same sendSmsCodeSuspend as sendSms, so both names behave identically.
    suspend fun sendSmsCode(phoneNumber: String) = sendSmsCodeSuspend(phoneNumber)

    // The email is passed as the request's credential parameter; only the status string is
    // returned.
    suspend fun requestOtp(email: String) = withContext(ioDispatcher) {
        runCatchingWithLog {
            apiService.requestOtp(credential = email).status
        }
    }

    // deviceId is null when no session is stored. Password and OTP are both nullable, so one login
    // request can carry either.
    suspend fun loginWithCredentials(password: String?, otp: String?) = withContext(ioDispatcher){
        runCatchingWithLog {
            val deviceId = sessionManager.getSession()?.deviceId
            apiService.loginWithCredentials(
                LoginRequest(
                    pwd = password,
                    otp = otp,
                    deviceId = deviceId
                )
            )
        }
    }

    suspend fun isPasswordSet(email: String): Result<Boolean> {
        return runCatching {
            // The number is sent with a leading '+'
            val number = if (!email.startsWith("+")) "+$email" else email
            // A null passwordSet is read as false. For example "15551234" is sent as "+15551234",
            // while "+15551234" is sent unchanged.
            apiService.isPasswordSet(number).passwordSet ?: false
        }.recoverCatching { error ->
            Timber.tag("runCatchingWithLog").e(error, "Error: %s", error.message)
            // An ResponseException failure whose a.e() equals HttpStatusCode.j is turned into success(false). Every
            // other error stays a failure.
            if (error is ResponseException && error.a.e() == HttpStatusCode.j) {
                false
            } else {
                throw error
            }
        }
    }

    // A signed-out Firebase state gives success(null), not a failure.
    suspend fun loadCurrentUser() = withContext(ioDispatcher) {
        runCatchingWithLog {
            FirebaseAuth.getInstance().currentUser
        }
    }

    // Returns the stored session unchanged, without any network call, when it already has
    // non-empty auth and refresh tokens; otherwise it tries to rebuild it from the Firebase user.
    suspend fun refreshSession() = withContext(ioDispatcher) {
        runCatchingWithLog {
            val existing = sessionManager.getSession()
            when {
                existing != null && !existing.authToken.isNullOrEmpty() && !existing.refreshToken.isNullOrEmpty() -> existing
                else -> {
                    val firebaseUser = FirebaseAuth.getInstance().currentUser
                    // getIdToken(false) does not force a token refresh; the await suspends until
                    // Firebase's Task completes and throws if that Task fails.
                    val idToken = firebaseUser?.getIdToken(false)?.await()?.token
                    // Both a phone number and an ID token are required; a Firebase user without a
                    // phone number ends in success(null).
                    if (!firebaseUser?.phoneNumber.isNullOrBlank() && !idToken.isNullOrBlank()) {
                        localUserAuthDataSource.setAuthTokens(
                            resetToken = "",
                            authToken = idToken,
                            refreshToken = ""
                        )
                        // The ID token stored just above is in local storage when this call runs;
                        // its tokens then replace it, and logged-in is set only when the new auth
                        // token is non-empty.
                        val credentials = apiService.fetchUserCredentials()
                        localUserAuthDataSource.setAuthTokens(
                            resetToken = credentials.resetToken,
                            authToken = credentials.authToken,
                            refreshToken = credentials.refreshToken
                        )
                        localUserAuthDataSource.setLoggedIn(!credentials.authToken.isNullOrEmpty())
                        // The Result of loadCurrentUser is not used; the value returned is the
                        // session read back from sessionManager.
                        loadCurrentUser()
                        sessionManager.getSession()
                    } else {
                        null
                    }
                }
            }
        }
    }

    suspend fun fetchSubscriptionPlans() = withContext(ioDispatcher) {
        runCatchingWithLog {
            val plans = apiService.fetchSubscriptionPlans()

            // When hasPaidPlan(plans) is true the list is returned as is. Otherwise the ISP plans
            // are appended, with either null list read as empty; for example plans [A] and ISP
            // plans [B] give [A, B].
            if (hasPaidPlan(plans)) {
                plans
            } else {
                val ispPlans = apiService.fetchISPSubscriptionPlans()
                plans.orEmpty().plus(ispPlans.orEmpty())
            }

        }
    }

    suspend fun fetchPasswordRegex(): Result<PasswordRegexResponse> {
        return runCatching {
            apiService.fetchPasswordRegex()
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    suspend fun fetchActiveSubscription(): Result<ActiveSubscriptionResponse> {
        return runCatching {
            apiService.fetchActiveSubscription()
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    // A null token in the response becomes "" inside a success, so callers see success("") rather
    // than a failure.
    suspend fun fetchContentToken(
        toks: String
    ): Result<String> {
        return runCatching {
            apiService.fetchContentToken(
                toks = toks
            ).token.orEmpty()
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    // Stores the config first, then registers the FCM token only when it is non-empty.
    // updateFcmToken always runs, storing "" when the token is null. If registerFcmToken throws,
    // the config already stored by updateAppConfig stays in place, but the whole call returns
    // failure.
    suspend fun fetchAppConfig(): Result<AppConfigResponse> = withContext(ioDispatcher) {
        try {
            val account = remoteDataSource.fetchAppConfig()
            preferences.updateAppConfig(account)
            account.fcmToken?.takeIf { it.isNotEmpty() }?.let {
                firebaseManager.registerFcmToken(it)
            }
            preferences.updateFcmToken(account.fcmToken.orEmpty())
            Result.success(account)
        } catch (e: Exception) {
            // Logs only the message under its own tag, not the throwable, unlike the other
            // methods.
            Timber.tag("fetchAppConfig: ").e("${e.message}")
            Result.failure(e)
        }
    }

    suspend fun fetchAccount(email: String?) = withContext(ioDispatcher) {
        runCatchingWithLog {
            // Builds a fresh service with createService on every call instead of reusing the
            // cached apiService; a null email is sent as a null map value.
            ServiceFactory.createService<ContinueWatchingService>(this@UserRepository).fetchAccount(mapOf("email" to email))
        }

    }

    suspend fun fetchRedirectionUrl(msisdn: String): Result<String> {
        return runCatching {
            apiService.fetchRedirectionUrl(msisdn).redirectionUrl.orEmpty()
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    suspend fun registerAccount(
        email: String,
        password: String
    ): Result<SignupResponse> =
        withContext(ioDispatcher) {
            runCatchingWithLog {
                // As in fetchAccount, a new ContentService is created for each call rather than
                // reading the lazy contentService.
                ServiceFactory.createService<ContentService>(this@UserRepository).registerAccount(
                    email = email,
                    pwd = password
                )
            }
        }

    suspend fun fetchUserCredentials(): Result<AuthTokensResponse> {
        return withContext(ioDispatcher) {
            runCatchingWithLog {
                val tokens = apiService.fetchUserCredentials()
                // Tokens are stored even when empty; for example an authToken of "" is saved and
                // logged-in is then set to false.
                localUserAuthDataSource.setAuthTokens(
                    resetToken = tokens.resetToken,
                    authToken = tokens.authToken,
                    refreshToken = tokens.refreshToken
                )
                localUserAuthDataSource.setLoggedIn(!tokens.authToken.isNullOrEmpty())
                tokens
            }
        }
    }

    suspend fun fetchStreamUrl(jwtToken: String): Result<StreamUrlResponse> {
        return runCatching {
            apiService.fetchStreamUrl(jwtToken)
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    // Does not read sessionManager; the request always carries a freshly built AuthorizationToken.
    suspend fun fetchSessionInfo(): Result<SessionInfoResponse> = withContext(ioDispatcher) {
        runCatchingWithLog {
            val session = AuthorizationToken(token = "")
            contentService.fetchSessionInfo(
                session = session
            )
        }
    }

    // The token field may be null inside a success Result.
    suspend fun fetchStreamToken(jwtToken: String, streamUrl: String): Result<String?> {
        return runCatching {
            apiService.fetchStreamToken(jwtToken, streamUrl).token
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    suspend fun fetchLatestSubscription(): Result<SubscriptionLatestResponse> {
        return runCatching {
            apiService.fetchLatestSubscription()
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    // Returns success(false) without any network call when both stored tokens are non-empty, when
    // there is no Firebase user, or when the ID token is null or empty. These early returns are
    // successes, so onFailure does not run and the logged-in flag stays as it was.
    suspend fun refreshFirebaseSession(): Result<Boolean> {
        return runCatching {
            val existing = localUserAuthDataSource.authToken
            val existingRefresh = localUserAuthDataSource.refreshToken

            if (existing.isNotEmpty() && existingRefresh.isNotEmpty()) {
                return@runCatching false
            }

            val firebaseUser = FirebaseAuth.getInstance().currentUser
                ?: return@runCatching false

            val token = firebaseUser.getIdToken(false).await().token
                ?: return@runCatching false

            if (token.isEmpty()) return@runCatching false

            // The Firebase ID token is exchanged for the backend tokens
            localUserAuthDataSource.setAuthTokens(
                resetToken = "",
                authToken = token,
                refreshToken = ""
            )

            // If this call throws, the Firebase ID token stays stored as the auth token, and
            // onFailure sets logged-in to false.
            val credentials = apiService.fetchUserCredentials()

            localUserAuthDataSource.setAuthTokens(
                resetToken = credentials.resetToken,
                authToken = credentials.authToken,
                refreshToken = credentials.refreshToken
            )

            // The inner Result is discarded, so a failed Firebase sign-out is logged but does not
            // stop the refresh.
            runCatching {
                FirebaseAuth.getInstance().signOut()
            }.recoverCatching {
                Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
                throw it
            }

            // A failure here becomes null through getOrNull, so the stored user credentials are
            // simply left untouched.
            val userCredentials: UserCredentials? = runCatching {
                apiService.loadUserCredentials()
            }.recoverCatching {
                Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
                throw it
            }.getOrNull()

            if (userCredentials != null) {
                localUserAuthDataSource.setUserCredentials(userCredentials)
            }

            // Logged-in follows the exchanged auth token, not the Firebase token; an empty
            // authToken leaves the user logged out even though the method returns true.
            localUserAuthDataSource.setLoggedIn(!credentials.authToken.isNullOrEmpty())

            true
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }.onFailure {
            localUserAuthDataSource.setLoggedIn(false)
        }
    }

    // Goes through contentService with the session's token in the Bearer header; email and
    // password may be null.
    suspend fun updatePassword(
        email: String?,
        password: String?
    ): Result<PasswordUpdateResponse> =
        withContext(ioDispatcher) {
            runCatchingWithLog {
                val session = sessionManager.getSession()
                contentService.updatePassword(
                    authScheme = "Bearer ${session?.authToken}",
                    email = email,
                    pwd = password
                )
            }
        }

    // clearUserData only runs after apiService.logout() returns; if the server call throws, local
    // user data is kept and a failure is returned.
    suspend fun logout(): Result<Unit> {
        return runCatching {
            apiService.logout()
            localUserAuthDataSource.clearUserData()
        }.recoverCatching {
            Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message)
            throw it
        }
    }

    // No auth header is sent; the subscriptions are looked up by dek alone through loginService.
    suspend fun fetchDeviceSubscription(
        dek: String,
    ): Result<SubscriptionResponse> = withContext(ioDispatcher) {
        runCatchingWithLog {
            loginService.fetchDeviceSubscriptions(
                dek = dek,
            )
        }
    }

}
