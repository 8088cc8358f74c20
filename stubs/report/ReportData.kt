// Stands in for the Facebook SDK's instrument data (a crash, ANR or analysis report): its file, kind, time, app version, cause, stack trace and features; it is valid when it holds what its kind needs, writes itself as its JSON and saves itself in the instrument's storage.
package report

import org.json.JSONArray
import org.json.JSONObject
import storage.ReportStorage

class ReportData {
    var fileName: String? = null
    var type: ReportType = ReportType.Unknown
    var timestamp: Long = 0L
    var appVersion: String? = null
    var cause: String? = null
    var stackTrace: String? = null
    var featureNames: JSONArray? = null

    fun isValid(): Boolean = when (type) {
        ReportType.Analysis -> featureNames != null && timestamp != 0L
        ReportType.AnrReport -> stackTrace != null && cause != null && timestamp != 0L
        ReportType.CrashReport, ReportType.CrashShield, ReportType.ThreadCheck -> stackTrace != null && timestamp != 0L
        ReportType.Unknown -> false
    }

    /** Keeps a valid report in the instrument's storage under its file name. */
    fun save() {
        if (isValid()) ReportStorage.writeJson(fileName ?: return, toString())
    }

    override fun toString(): String {
        val json = JSONObject()
        json.put("timestamp", timestamp)
        if (type == ReportType.Analysis) return json.put("feature_names", featureNames).toString()
        json.put("app_version", appVersion).put("reason", cause).put("callstack", stackTrace)
        if (type != ReportType.AnrReport) json.put("type", type.name)
        return json.toString()
    }
}

enum class ReportType {
    Unknown,
    Analysis,
    AnrReport,
    CrashReport,
    CrashShield,
    ThreadCheck,
}
