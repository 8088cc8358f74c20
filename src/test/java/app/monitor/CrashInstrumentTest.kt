package app.monitor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.facebook.internal.FacebookInitProvider
import loader.InstrumentLoader
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import report.ReportType
import reports.ReportStore
import sdkcore.ReportFileFilter

/** The Facebook SDK's crash and ANR instrument as the app's start brings it up (the SDK's init provider). */
@RunWith(AndroidJUnit4::class)
class CrashInstrumentTest {
    @Test
    fun anUncaughtErrorIsKeptAsACrashReportInTheInstrumentsStorage() {
        ApplicationProvider.getApplicationContext<Application>()
        // the host creates the providers the manifest declares (Robolectric leaves that to the test)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "mobile.app.FacebookInitProvider")
        val thread = Thread { throw IllegalStateException("the rail fell over") }
        thread.start()
        thread.join()

        val reports = ReportStore.getReportDir()!!.listFiles(ReportFileFilter(1))!!.map { InstrumentLoader.load(it) }
        assertTrue(reports.any { it.type == ReportType.CrashReport && it.isValid() && it.cause == "java.lang.IllegalStateException: the rail fell over" })
    }
}
