// Stands in for the Facebook SDK's ANR handler and detector: the detector looks at the process's error state (every 500 ms once scheduled) and keeps each new "not responding" as an ANR report (built by the first commit's AppUtils.buildAnrReport); the handler sends the stored ones.
package anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.util2.AppUtils
import instrument.ReportCallback
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import loader.InstrumentLoader
import org.json.JSONArray
import sdk.Sdk
import sdkcore.ReportFileFilter
import storage.ReportStorage

object AnrHandler {
    @JvmField val enabled = AtomicBoolean(false)

    /** Sends the valid stored ANR reports, newest first; those taken are deleted. */
    @JvmStatic fun sendAnrReports() {
        val files = ReportStorage.getReportDir()?.listFiles(ReportFileFilter(5)) ?: return
        val valid = files.map { InstrumentLoader.load(it) }.filter { it.isValid() }.sortedByDescending { it.timestamp }
        if (valid.isEmpty()) return
        val reports = JSONArray()
        valid.forEach { reports.put(it.toString()) }
        ReportStorage.sendReports("anr_reports", reports, ReportCallback(valid.map { it.fileName }, 2))
    }
}

object AnrDetector {
    @JvmField val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private var previousCause: String? = null

    @JvmField val detectionTask = Runnable {
        val manager = Sdk.applicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        val notResponding = manager.processesInErrorState?.firstOrNull {
            it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && it.pid == pid
        }
        if (notResponding == null) {
            previousCause = null
            return@Runnable
        }
        // One report a state: the same cause seen again is the ANR already kept.
        if (notResponding.shortMsg == previousCause) return@Runnable
        previousCause = notResponding.shortMsg
        val callstack = JSONArray(Looper.getMainLooper().thread.stackTrace.map { it.toString() }).toString()
        AppUtils.buildAnrReport(notResponding.shortMsg, callstack).save()
    }
}
