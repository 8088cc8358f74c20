// Stands in for the Facebook SDK's instrument utility under its R8 name: F is the report folder, P sends reports; the stand-in keeps no folder and sends nothing.
package Sa

import java.io.File
import org.json.JSONArray

object b_2 {
    @JvmStatic fun F(): File? = null

    @JvmStatic fun P(key: String, reports: JSONArray, callback: Oa.b_2) {}
}
