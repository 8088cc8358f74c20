// Stands in for media3's LoadErrorHandlingPolicy, under a name R8 shared with the Facebook SDK's exception analyser, whose report sending (sendAnalysisReports) it also holds.
package policy

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import instrument.ReportCallback
import org.json.JSONArray
import reports.ReportStore
import sdkcore.ReportFileFilter

interface ErrorPolicy : LoadErrorHandlingPolicy {
    companion object {
        /** Sends the stored analysis reports; those the Graph API takes are deleted. */
        @JvmStatic fun sendAnalysisReports() {
            val files = ReportStore.getReportDir()?.listFiles(ReportFileFilter(2)) ?: return
            val reports = JSONArray()
            val names = ArrayList<String>()
            for (file in files) ReportStore.readJson(file.name)?.let { reports.put(it); names.add(file.name) }
            if (names.isNotEmpty()) ReportStore.sendReports("crash_reports", reports, ReportCallback(names, 2))
        }
    }
}
