// Stands in for the Facebook SDK's ErrorReportData: an error report's file, time and message; it writes itself as its JSON.
package errorreport

import org.json.JSONObject

class ErrorReport {
    var filename: String? = null
    var timestamp: Long? = null
    var message: String? = null

    override fun toString(): String = JSONObject().put("timestamp", timestamp).put("error_message", message).toString()
}
