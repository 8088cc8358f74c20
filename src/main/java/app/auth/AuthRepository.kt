package app.auth

import app.coroutine.ApiGatewayService
import app.coroutine.SessionResponse
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.User
import auth.AuthTokenManager
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiClientCache
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * The user's session with the backend: the tokens in [tokens], renewed by [refresh]. A guest
 * session lets an anonymous user read what needs a token (subscriptions); a signed-in user is
 * LoggedIn.
 */
class AuthRepository(
    private val service: ApiGatewayService,
    private val tokens: AuthTokenManager,
    /** The headers the gateway client sends from the user's settings. */
    val cache: ApiClientCache,
) {
    private val _authState = MutableStateFlow<AuthState>(AuthState.Anonymous)
    val authState: StateFlow<AuthState> = _authState.asStateFlow()

    /** The id of the user the session belongs to, or of the guest. */
    var userId: String = ""
        private set

    fun hasSession(): Boolean = tokens.authToken.isNotEmpty()

    /**
     * Renews the session with the stored refresh token. A refresh token the backend no longer
     * knows ends the session; with none stored there is nothing to renew. A sign-in that lands
     * while the refresh is under way keeps its own session.
     */
    suspend fun refresh(): Result<Boolean> {
        val refreshToken = tokens.refreshToken
        if (refreshToken.isEmpty()) return Result.success(false)
        return runCatching {
            val session = service.refreshSession(refreshToken)
            if (tokens.refreshToken == refreshToken) store(session)
        }
            .map { true }
            .onFailure {
                Timber.w(it, "session refresh failed")
                if (it is app.coroutine.ApiException && it.status == 401 && tokens.refreshToken == refreshToken) signOut()
            }
    }

    /** Opens a guest session; a sign-in that lands while it opens keeps its own session. */
    suspend fun loginAsGuest(deviceId: String): Result<Unit> =
        runCatching {
            val session = service.openGuestSession(deviceId)
            if (!hasSession()) store(session)
        }.onFailure { Timber.w(it, "guest session failed") }

    /**
     * Signs in with [password] for [phoneNumber]: true once signed in, false when the backend
     * refuses the pair; other failures stay failures.
     */
    suspend fun login(password: String, phoneNumber: String): Result<Boolean> =
        runCatching { store(service.login(phoneNumber, password), phoneNumber) }.map { true }.recoverCatching {
            if (it is app.coroutine.ApiException && it.status == 401) false else throw it
        }

    /**
     * Signs in with the code sent by SMS to [phoneNumber]: true once signed in, false when the
     * backend refuses the code; other failures stay failures.
     */
    suspend fun verifyOtp(phoneNumber: String, otp: String): Result<Boolean> =
        runCatching { store(service.verifySmsCode(phoneNumber, otp), phoneNumber) }.map { true }.recoverCatching {
            if (it is app.coroutine.ApiException && it.status == 401) false else throw it
        }

    /**
     * Signs in with the code of a magic sign-in link: true once signed in, false when the backend
     * refuses the code; other failures stay failures.
     */
    suspend fun loginWithMagicLink(code: String): Result<Boolean> =
        runCatching {
            store(service.loginWithMagicLink(code))
            // The link names no phone number: the signed-in user's comes from the backend.
            _authState.value = AuthState.LoggedIn(User(userId, "", service.fetchUser().mobileNumber))
        }.map { true }.recoverCatching {
            if (it is app.coroutine.ApiException && it.status == 401) false else throw it
        }

    /** Sends the sign-in code to [phoneNumber] again. */
    suspend fun resendOtp(phoneNumber: String): Result<Unit> = runCatching { service.sendSmsCode(phoneNumber) }

    fun observeAuthState(): StateFlow<AuthState> = authState

    /** Takes over a session the backend opened elsewhere (an ISP's automatic login). */
    suspend fun signInWithTokens(authToken: String, refreshToken: String) {
        tokens.setAuthTokens("", authToken, refreshToken)
        tokens.setLoggedIn(authToken.isNotEmpty())
        // The tokens name no user: the signed-in user's id and number come from the backend.
        val user = if (authToken.isNotEmpty()) runCatching { service.fetchUser() }.onFailure { Timber.w(it, "user lookup failed") }.getOrNull() else null
        userId = user?.userId.orEmpty()
        _authState.value = if (authToken.isNotEmpty()) AuthState.LoggedIn(User(userId, "", user?.mobileNumber.orEmpty())) else AuthState.Anonymous
    }

    suspend fun signOut() {
        tokens.setAuthTokens("", "", "")
        tokens.setLoggedIn(false)
        userId = ""
        _authState.value = AuthState.Anonymous
    }

    /** Stores [session]; the user's [phoneNumber] stays the one known while the same user renews it. */
    private suspend fun store(
        session: SessionResponse,
        phoneNumber: String = (authState.value as? AuthState.LoggedIn)?.user?.takeIf { it.userId == session.userId }?.phoneNumber.orEmpty(),
    ) {
        tokens.setAuthTokens(session.resetToken, session.authToken, session.refreshToken)
        tokens.setLoggedIn(!session.isGuest && session.authToken.isNotEmpty())
        userId = session.userId
        _authState.value = if (session.isGuest) AuthState.Anonymous else AuthState.LoggedIn(User(session.userId, "", phoneNumber))
    }
}
