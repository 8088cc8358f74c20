package datasource

import app1001.common.domain.model.account.UserCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The signed-in user's session on this device: tokens, login state, credentials and the flags
 * kept with them.
 */
interface UserAuthDataSource {
    /** Signals each change of the stored tokens. */
    val tokensStatus: SharedFlow<Unit>

    /** Emits a time stamp whenever the stored session data changes. */
    val localDataUpdateFLow: Flow<Long>

    val resetToken: String
    val authToken: String
    val refreshToken: String
    val userCredentials: UserCredentials

    suspend fun setAuthTokens(resetToken: String?, authToken: String?, refreshToken: String?)

    fun isLoggedIn(): Boolean

    fun setLoggedIn(isLoggedIn: Boolean)

    fun setUserCredentials(userCredentials: UserCredentials)

    suspend fun userOnboardingFlowSeen(): Boolean

    suspend fun setUserOnboardingShown()

    suspend fun clearUserData()

    fun phoneNumber(): String

    fun userEmail(): String

    suspend fun setUserActivateTodContent(isCheck: Boolean)

    fun userActivateTodContent(): Boolean

    suspend fun shouldShowGracePeriodAlert(status: String): Boolean

    suspend fun setShouldShowGracePeriodAlert(status: String, show: Boolean)
}
