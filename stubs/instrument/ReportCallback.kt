// Stands in for the Facebook SDK's answers to its instrument uploads: a report (kind 0, InstrumentData), error reports (kind 1) or reports by file name (kind 2) are deleted once the Graph API takes them, and kept otherwise.
package instrument

import errorreport.ErrorReport
import report.ReportData
import sdk.ApiRequest
import storage.ReportStorage

class ReportCallback(private val reports: Any?, private val kind: Int) : ApiRequest.Callback {
    override fun onCompleted(response: ApiRequest.Response) {
        if (response.error != null) return
        when (kind) {
            0 -> ReportStorage.deleteReport((reports as ReportData).fileName)
            1 -> (reports as List<*>).forEach { ReportStorage.deleteReport((it as ErrorReport).filename) }
            else -> (reports as List<*>).forEach { ReportStorage.deleteReport(it as String) }
        }
    }
}
