// Stands in for the Facebook SDK's instrument data (a crash, ANR or analysis report): its file, kind, time, app version, cause, stack trace and features.
package report

import org.json.JSONArray

class ReportData {
    var fileName: String? = null
    var type: ReportType = ReportType.Unknown
    var timestamp: Long = 0L
    var appVersion: String? = null
    var cause: String? = null
    var stackTrace: String? = null
    var featureNames: JSONArray? = null
}

enum class ReportType {
    Unknown,
    Analysis,
    AnrReport,
    CrashReport,
    CrashShield,
    ThreadCheck,
}
