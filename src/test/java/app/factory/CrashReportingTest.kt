package app.factory

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendRule
import backend.envelopes
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Crash reporting as the application starts it (instance 29), its DSN from the setting's default: the backend stand-in's envelope endpoint. */
@RunWith(AndroidJUnit4::class)
class CrashReportingTest {
    @get:Rule val backend = BackendRule()

    @After
    fun close() = Sentry.close()

    @Test
    fun anUncaughtErrorReachesTheBackendsEnvelopeEndpoint() {
        InstanceCreator(ApplicationProvider.getApplicationContext<Application>(), 29)()
        val port = backend.server.baseUrl.substringAfterLast(':').trimEnd('/')
        assertEquals("http://public@127.0.0.1:$port/1", Sentry.getCurrentHub().options.dsn)

        val thread = Thread { throw IllegalStateException("the guide fell over") }
        thread.start()
        thread.join()
        backend.waitFor { backend.server.envelopes.any { "the guide fell over" in it } }
        assertEquals(1, backend.server.envelopes.count { "the guide fell over" in it && "\"handled\":false" in it })
    }
}
