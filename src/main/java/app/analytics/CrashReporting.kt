package app.analytics

import io.sentry.Sentry
import io.sentry.protocol.User

/**
 * Names the user that crash reports are filed under ("anonymous" while signed out).
 */
object CrashReporting {
    fun setUserId(userId: String) {
        Sentry.setUser(User().apply { id = userId })
    }
}
