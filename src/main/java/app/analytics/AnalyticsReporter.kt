package app.analytics

import android.content.Context
import java.time.LocalDateTime

/**
 * Sends the events that go once per install (first launch) or once per launch (main screen),
 * remembering the first in the app's "events_helper_prefs".
 */
class AnalyticsReporter(context: Context) {
    private val preferences = context.getSharedPreferences("events_helper_prefs", Context.MODE_PRIVATE)

    /** When this launch started. */
    var launchTime: LocalDateTime? = null

    fun logAppLaunchIfFirst(log: () -> Unit) {
        if (!preferences.getBoolean(KEY_FIRST_LAUNCH, false)) {
            log()
            preferences.edit().putBoolean(KEY_FIRST_LAUNCH, true).apply()
        }
    }

    fun logMainScreenEvent(log: () -> Unit) = log()

    private companion object {
        const val KEY_FIRST_LAUNCH = "first_launch_logged"
    }
}
