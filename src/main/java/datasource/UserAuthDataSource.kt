package datasource

import app1001.common.domain.model.account.UserCredentials
import auth.AuthTokenManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * What the device keeps about the signed-in user: tokens, who they are, and the one-time flags
 * (onboarding, TOD activation, grace-period alerts).
 */
interface UserAuthDataSource : AuthTokenManager {
    /** Emits when the stored tokens are cleared. */
    val tokensStatus: SharedFlow<Unit>

    /** Emits a time stamp now and on every change. */
    val localDataUpdateFLow: Flow<Long>

    val resetToken: String
    val userCredentials: UserCredentials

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
