package app.factory

import android.app.Application
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid

/**
 * Creates one of the application's process-wide instances, chosen by id: 29 starts crash
 * reporting (Sentry) for the application. Without a DSN the reports stay on the device.
 */
class InstanceCreator(private val application: Application, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        29 -> {
            SentryAndroid.init(application) { options -> options.dsn = "" }
            Sentry.getCurrentHub()
        }
        else -> throw IllegalArgumentException("no instance $id")
    }
}
