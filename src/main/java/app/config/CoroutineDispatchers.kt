package app.config

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.continuation.AppContextHolder
import kotlinx.coroutines.flow.Flow
import app.account.session.AppConfigResponse
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The account calls' preferences on the device: the last app configuration, the push token, the
 * install's session id, and the headers ([endpoints]) every account call sends.
 */
class CoroutineDispatchers(context: Context) {
    private val preferences = context.getSharedPreferences("account_preferences", Context.MODE_PRIVATE)
    private val userAuth = context.getSharedPreferences("user_auth_prefs", Context.MODE_PRIVATE)

    private val network = AppContextHolder(context.applicationContext as Application)

    /** Whether the device is online, starting with the current answer. */
    val isConnected: Flow<Boolean> get() = network.isConnected

    val endpoints: Map<String, String> = mapOf("User-Agent" to "TvApp/2.29.3", "x-os" to "Android")

    fun updateAppConfig(config: AppConfigResponse) {
        preferences.edit().putString(KEY_APP_CONFIG, Json.encodeToString(config)).apply()
    }

    fun updateFcmToken(token: String) {
        preferences.edit().putString(KEY_FCM_TOKEN, token).apply()
    }

    fun fcmToken(): String = preferences.getString(KEY_FCM_TOKEN, "").orEmpty()

    /** The id of this install's session, made on first use. */
    fun sessionId(): String =
        preferences.getString(KEY_SESSION_ID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_SESSION_ID, it).apply()
        }

    /** The signed-in user's id, empty for a guest: as the sign-in stores it (LocalUserAuthDataSourceImpl's "user_auth_prefs"). */
    fun userId(): String = userAuth.getString(KEY_USER_ID, "").orEmpty()

    private val subscriptionTier = MutableStateFlow(preferences.getInt(KEY_SUBSCRIPTION_TIER, 0))

    /** Every instance reads the one kept tier: a tier kept or cleared through another instance reaches this one's flow too. */
    private val tierListener = SharedPreferences.OnSharedPreferenceChangeListener { kept, key ->
        if (key == KEY_SUBSCRIPTION_TIER) subscriptionTier.value = kept.getInt(KEY_SUBSCRIPTION_TIER, 0)
    }.also { preferences.registerOnSharedPreferenceChangeListener(it) }

    /** The user's subscription tier (0 is free) and its changes. */
    val subscriptionTiers: StateFlow<Int> = subscriptionTier.asStateFlow()

    fun currentSubscriptionTier(): Int = subscriptionTier.value

    /** Keeps the user's subscription [tier] (their package code, 0 for none). */
    fun updateSubscriptionTier(tier: Int) {
        preferences.edit().putInt(KEY_SUBSCRIPTION_TIER, tier).apply()
        subscriptionTier.value = tier
    }

    /** The subscription status the account screen colours by: the tier, as it changes. */
    val count: StateFlow<Int> get() = subscriptionTiers

    /** Forgets the signed-in user: their id and subscription tier. */
    fun clear() {
        preferences.edit().remove(KEY_USER_ID).remove(KEY_SUBSCRIPTION_TIER).apply()
        userAuth.edit().remove(KEY_USER_ID).apply()
        subscriptionTier.value = 0
    }

    companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_SUBSCRIPTION_TIER = "subscription_tier"
        const val KEY_APP_CONFIG = "app_config"
        const val KEY_FCM_TOKEN = "fcm_token"
        const val KEY_SESSION_ID = "session_id"
    }
}
