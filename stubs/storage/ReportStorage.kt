// Stands in for the Facebook SDK's instrument report storage (InstrumentUtility): one JSON file a report in the folder "instrument" of the app's cache, sent to the Graph API.
package storage

import instrument.ReportCallback
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import sdk.ApiRequest
import sdk.Sdk

object ReportStorage {
    /** The reports' folder (made where missing); none before the SDK starts. */
    @JvmStatic fun getReportDir(): File? {
        if (!Sdk.isInitialized()) return null
        return File(Sdk.applicationContext().cacheDir, "instrument").takeIf { it.exists() || it.mkdirs() }
    }

    /** The report stored as [fileName], if it is there and reads as JSON. */
    @JvmStatic fun readJson(fileName: String?): JSONObject? {
        val file = File(getReportDir() ?: return null, fileName ?: return null)
        return if (file.isFile) runCatching { JSONObject(file.readText()) }.getOrNull() else null
    }

    @JvmStatic fun writeJson(fileName: String, json: String) {
        File(getReportDir() ?: return, fileName).writeText(json)
    }

    @JvmStatic fun deleteReport(fileName: String?): Boolean {
        val dir = getReportDir() ?: return false
        return fileName != null && File(dir, fileName).delete()
    }

    /** Posts [reports] under [key] to the app's instruments; [callback] hears the answer. */
    @JvmStatic fun sendReports(key: String, reports: JSONArray, callback: ReportCallback) {
        val params = JSONObject().put(key, reports.toString())
        ApiRequest.newPostRequest(null, String.format("%s/instruments", Sdk.getApplicationId()), params, callback).executeAsync()
    }
}
