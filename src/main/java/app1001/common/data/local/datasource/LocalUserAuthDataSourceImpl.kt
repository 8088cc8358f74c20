/*
 * Keeps auth tokens, login state, user identity fields and a few per-user switches in the private
 * user_auth_prefs SharedPreferences file. Writes go through the core-ktx edit block, which applies
 * them asynchronously but makes them readable in memory at once. Token writes and clearUserData
 * signal tokensStatus, while localDataUpdateFLow reports any key change in this file as a
 * timestamp. Reads never return null; a missing string comes back as "".
 */
package app1001.common.data.local.datasource

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app1001.common.domain.model.account.UserCredentials
import datasource.UserAppPreferencesDataSource
import datasource.UserAuthDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class LocalUserAuthDataSourceImpl(
    private val applicationContext: Context,
    private val userAppPreferencesDataSource: UserAppPreferencesDataSource
) : UserAuthDataSource {
    val sharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences(
            "user_auth_prefs",
            Context.MODE_PRIVATE
        )

    /**
     * No replay or buffer, so emit suspends until every current subscriber has taken the value,
     * and it is dropped when nobody collects.
     */
    private val _tokensStatus = MutableSharedFlow<Unit>()
    override val tokensStatus: SharedFlow<Unit>
        get() = _tokensStatus

    /**
     * Each collector registers its own listener and gets a timestamp immediately, then one per
     * changed key. The unlimited buffer means trySend never drops a change, and awaitClose
     * unregisters the listener when collection stops.
     */
    override val localDataUpdateFLow: Flow<Long> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { pref, key ->
            trySend(System.currentTimeMillis())
        }

        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)

        // Send initial value
        send(System.currentTimeMillis())

        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.UNLIMITED)

    override suspend fun setAuthTokens(
        resetToken: String?,
        authToken: String?,
        refreshToken: String?
    ) {
        // A null argument leaves the stored value untouched.
        sharedPreferences.edit {
            authToken?.let {
                // Save the new auth token
                putString(KEY_AUTH_TOKEN, it)
            }
            refreshToken?.let {
                // Save the new refresh token
                putString(KEY_REFRESH_TOKEN, it)
            }
            resetToken?.let {
                // Unlike the auth and refresh tokens, an empty reset token is also ignored, so ""
                // cannot overwrite a saved reset token.
                if (it.isNotEmpty()) {
                    // Save the new reset token
                    putString(KEY_RESET_TOKEN, it)
                }
            }
        }
        // Emitted after the edit block, so subscribers that read the token getters already see the
        // new values.
        _tokensStatus.emit(Unit)
    }

    override fun isLoggedIn(): Boolean {
        // Retrieve and return the login status from SharedPreferences
        return sharedPreferences.getBoolean(KEY_IS_LOGGED_IN, false)
    }

    override fun setLoggedIn(isLoggedIn: Boolean) {
        sharedPreferences.edit {
            // Save the login status
            putBoolean(KEY_IS_LOGGED_IN, isLoggedIn)
            // If the user is not logged in, clear user-related information
            if (!isLoggedIn) {
                // Logging out blanks the identity fields but keeps the tokens, onboarding and
                // grace-period flags.
                putString(KEY_PHONE, "")
                putString(KEY_USER_ID, "")
                putString(KEY_EV_CUSTOMER_ID, "")
                putString(KEY_USER_EMAIL, "")
            }
        }
    }

    override fun setUserCredentials(userCredentials: UserCredentials) {
        sharedPreferences.edit {
            putString(KEY_PHONE, userCredentials.mobileNumber)
            putString(KEY_USER_ID, userCredentials.userId)
            putString(KEY_EV_CUSTOMER_ID, userCredentials.evCustomerId)
            // Only the first email is stored, and an empty list stores "".
            userCredentials.emails.firstOrNull()?.let {
                putString(KEY_USER_EMAIL, it)
            } ?: run {
                putString(KEY_USER_EMAIL, "")
            }
        }
    }

    override val resetToken: String
        get() = sharedPreferences.getString(KEY_RESET_TOKEN, "") ?: ""

    override suspend fun userOnboardingFlowSeen(): Boolean {
        return sharedPreferences.getBoolean(KEY_USER_ON_BOARDING, false)
    }

    override val authToken: String
        get() = sharedPreferences.getString(KEY_AUTH_TOKEN, "") ?: ""

    override val refreshToken: String
        get() = sharedPreferences.getString(KEY_REFRESH_TOKEN, "") ?: ""

    /**
     * Other user preferences are cleared first. Then every key in this file goes, including
     * tokens, login state and all grace-period flags, and finally tokensStatus is signalled.
     */
    override suspend fun clearUserData() {
        userAppPreferencesDataSource.clearUserPreferences()
        sharedPreferences.edit {
            clear()
        }
        _tokensStatus.emit(Unit)
    }

    override fun phoneNumber(): String {
        return sharedPreferences.getString(KEY_PHONE, "") ?: ""
    }

    override fun userEmail(): String {
        return sharedPreferences.getString(KEY_USER_EMAIL, "") ?: ""
    }

    override val userCredentials: UserCredentials
        get() {
            // emails always holds exactly one element; after storing a user with no emails this
            // reads back as listOf("") rather than an empty list.
            return UserCredentials(
                userId = sharedPreferences.getString(KEY_USER_ID, "") ?: "",
                mobileNumber = sharedPreferences.getString(KEY_PHONE, "") ?: "",
                evCustomerId = sharedPreferences.getString(KEY_EV_CUSTOMER_ID, "") ?: "",
                emails = listOf(sharedPreferences.getString(KEY_USER_EMAIL, "") ?: "")
            )
        }

    override suspend fun setUserActivateTodContent(isCheck: Boolean) {
        sharedPreferences.edit {
            putBoolean(KEY_USER_ACTIVATE_TOD_CONTENT, isCheck)
        }
    }

    override fun userActivateTodContent(): Boolean {
        return sharedPreferences.getBoolean(KEY_USER_ACTIVATE_TOD_CONTENT, false)
    }

    override suspend fun shouldShowGracePeriodAlert(status: String): Boolean {
        // The status string itself is the preference key, so each distinct status has its own
        // flag, and an unseen status defaults to showing the alert.
        return sharedPreferences.getBoolean(status, true)
    }

    override suspend fun setShouldShowGracePeriodAlert(
        status: String,
        show: Boolean
    ) {
        sharedPreferences.edit {
            putBoolean(status, show)
        }
    }

    override suspend fun setUserOnboardingShown() {
        return sharedPreferences.edit {
            putBoolean(KEY_USER_ON_BOARDING, true)
        }
    }

    companion object {
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_RESET_TOKEN = "reset_token"
        private const val KEY_IS_LOGGED_IN = "is_logged_in"
        private const val KEY_PHONE = "auth_phone"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_EV_CUSTOMER_ID = "ev_customer_id"
        private const val KEY_USER_EMAIL = "user_email"
        private const val KEY_USER_ON_BOARDING = "user_on_boarding"
        private const val KEY_USER_ACTIVATE_TOD_CONTENT = "user_activate_tod_content"
    }
}
