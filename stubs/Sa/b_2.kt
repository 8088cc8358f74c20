// Stands in for the Facebook SDK's InstrumentUtility statics under its R8 name: F the report folder (none, as no SDK is set up here), P send reports (there is no Graph API host here: nothing is sent).
package Sa

import java.io.File
import org.json.JSONArray

object b_2 {
    @JvmStatic fun F(): File? = null

    @JvmStatic fun P(key: String, reports: JSONArray, callback: Oa.b_2) {}
}
