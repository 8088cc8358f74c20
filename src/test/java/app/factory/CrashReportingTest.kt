package app.factory

import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendRule
import backend.envelopes
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Crash reporting as the started application runs it (instance 29), its DSN from the setting's default: the backend stand-in's envelope endpoint. */
@RunWith(AndroidJUnit4::class)
class CrashReportingTest {
    @get:Rule val backend = BackendRule()

    @After
    fun close() = Sentry.close()

    @Test
    fun anUncaughtErrorInTheStartedAppReachesTheBackendsEnvelopeEndpoint() {
        backend.launch()
        val thread = Thread { throw IllegalStateException("the guide fell over") }
        thread.start()
        thread.join()
        backend.waitFor { backend.server.envelopes.any { "the guide fell over" in it } }
        assertEquals(1, backend.server.envelopes.count { "the guide fell over" in it && "\"handled\":false" in it })
    }
}
