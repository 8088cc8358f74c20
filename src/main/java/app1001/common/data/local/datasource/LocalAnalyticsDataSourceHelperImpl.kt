/*
 * Implements once-only analytics triggers with boolean flags in a private SharedPreferences file.
 * Each log method reads its flag, defaulting to true when absent, then stores false, and invokes
 * the callback only if the flag was still true. clearUserData wipes every flag, so each trigger
 * can fire once more afterwards.
 */
package app1001.common.data.local.datasource

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.isFree
import datasource.AnalyticsDataSourceHelper

class LocalAnalyticsDataSourceHelperImpl(
    private val applicationContext: Context
) : AnalyticsDataSourceHelper {

    /**
     * The file is opened once per instance, and every flag lives in it.
     */
    private val sharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences(
            "events_helper_prefs",
            Context.MODE_PRIVATE
        )

    /**
     * Clears all keys, which re-arms every first-time trigger.
     */
    override suspend fun clearUserData() {
        sharedPreferences.edit { clear() }
    }

    override suspend fun logAppLaunchIfFirst(callback: () -> Unit) {
        val isFirstLaunch = sharedPreferences.getBoolean(IS_FIRST_APP_LAUNCH, true)
        // The flag is written before the callback runs, so a callback that throws does not fire
        // again on the next call.
        sharedPreferences.edit { putBoolean(IS_FIRST_APP_LAUNCH, false) }
        if (isFirstLaunch) callback.invoke()
    }

    override suspend fun logMainScreenEvent(callback: () -> Unit) {
        val isFirstMainScreen = sharedPreferences.getBoolean(FIRST_OPENED_MAIN_SCREEN, true)
        sharedPreferences.edit { putBoolean(FIRST_OPENED_MAIN_SCREEN, false) }
        if (isFirstMainScreen) callback.invoke()
    }

    override suspend fun logFirstStartWatchEvent(
        userSubscriptionType: Int,
        premiumContentType: PremiumContentType,
        callback: () -> Unit
    ) {
        val isUserSubscribed = !userSubscriptionType.isFree()
        // Unless isFree() is false for both the subscription and the content, the flag is neither
        // read nor written, so a later qualifying watch still counts as the first.
        if (isUserSubscribed && !premiumContentType.isFree()) {
            val isFirstWatchEvent =
                sharedPreferences.getBoolean(FIRST_START_WATCH_AFTER_SUBSCRIBING, true)
            sharedPreferences.edit { putBoolean(FIRST_START_WATCH_AFTER_SUBSCRIBING, false) }
            if (isFirstWatchEvent) callback.invoke()
        }
    }

    companion object {
        private const val IS_SUPER_CELL = "IS_SUPER_CELL"
        private const val IS_FIRST_APP_LAUNCH = "IS_FIRST_APP_LAUNCH"
        private const val FIRST_OPENED_MAIN_SCREEN = "FIRST_OPENED_MAIN_SCREEN"
        private const val FIRST_START_WATCH_AFTER_SUBSCRIBING =
            "FIRST_START_WATCH_AFTER_SUBSCRIBING"
    }
}
