package app.monitor

import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendRule
import loader.InstrumentLoader
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import report.ReportType
import reports.ReportStore
import sdkcore.ReportFileFilter

/** The Facebook SDK's crash and ANR instrument as the started app runs it (its init provider, which the manifest declares). */
@RunWith(AndroidJUnit4::class)
class CrashInstrumentTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun anUncaughtErrorIsKeptAsACrashReportInTheInstrumentsStorage() {
        backend.launch()
        val thread = Thread { throw IllegalStateException("the rail fell over") }
        thread.start()
        thread.join()

        val reports = ReportStore.getReportDir()!!.listFiles(ReportFileFilter(1))!!.map { InstrumentLoader.load(it) }
        assertTrue(reports.any { it.type == ReportType.CrashReport && it.isValid() && it.cause == "java.lang.IllegalStateException: the rail fell over" })
    }
}
