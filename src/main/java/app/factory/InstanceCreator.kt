package app.factory

import android.app.Application
import android.net.Uri
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import network.BackendSettings

/**
 * Creates one of the application's process-wide instances, chosen by id: 29 starts crash
 * reporting (Sentry) for the application, reporting to the DSN that [sentryDsn] reads. Without a
 * DSN the reports stay on the device.
 */
data class InstanceCreator(private val application: Application, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        29 -> {
            SentryAndroid.init(application) { options -> options.dsn = sentryDsn() }
            Sentry.getCurrentHub()
        }
        else -> throw IllegalArgumentException("no instance $id")
    }

    companion object {
        /** The setting that names the DSN crash reports go to. */
        const val SENTRY_DSN_PROPERTY = "app.sentry.dsn"

        /** The DSN of [SENTRY_DSN_PROPERTY]; by default the backend's own envelope endpoint (project 1) where a backend is set, else none. */
        fun sentryDsn(): String = System.getProperty(SENTRY_DSN_PROPERTY)
            ?: System.getProperty(BackendSettings.BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
                ?.let { Uri.parse(it).let { url -> url.scheme + "://public@" + url.encodedAuthority + "/1" } }
            ?: ""
    }
}
