// Stands in for the Facebook SDK's instrument report storage: the stand-in SDK keeps no reports.
package storage

import org.json.JSONObject

object ReportStorage {
    @JvmStatic fun readJson(fileName: String?): JSONObject? = null
}
