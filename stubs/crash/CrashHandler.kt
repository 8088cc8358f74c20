// Stands in for the Facebook SDK's crash handler: an uncaught error is kept as a crash report (built by the first commit's AppUtils.buildCrashReport) in the instrument's storage, then handed on to the handler it replaced.
package crash

import app.util2.AppUtils
import report.ReportType

class CrashHandler(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        try {
            AppUtils.buildCrashReport(error, ReportType.CrashReport).save()
        } finally {
            previousHandler?.uncaughtException(thread, error)
        }
    }

    companion object {
        @JvmField val lock = Any()

        /** The handler installed, once enabled. */
        @JvmStatic var instance: CrashHandler? = null
    }
}
