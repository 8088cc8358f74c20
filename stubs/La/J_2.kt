// Stands in for R8's "La.J_2" (the Facebook SDK's Utility): K runs a task off the main thread; z tells whether data processing is restricted; u reads a property as JSON; D lists a JSON array's strings; J reads a stream.
package La

import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

object J_2 {
    /** Whether data processing is restricted; the stand-in SDK reports nothing, so it is. */
    @JvmStatic fun z(): Boolean = true

    @JvmStatic fun K(task: Runnable) { Thread(task).start() }

    /**
     * [key] of [jsonObject], a string parsed as JSON; a value that is no JSON object or array comes
     * wrapped as [nonJsonPropertyKey] of a new object, and fails where that key is null.
     */
    @JvmStatic fun u(jsonObject: JSONObject, key: String, nonJsonPropertyKey: String?): Any? {
        var value = jsonObject.opt(key)
        if (value is String) value = JSONTokener(value).nextValue()
        if (value != null && value !is JSONObject && value !is JSONArray) {
            if (nonJsonPropertyKey == null) throw wa.h_2("Got an unexpected non-JSON object.")
            return JSONObject().putOpt(nonJsonPropertyKey, value)
        }
        return value
    }

    /** The strings of [jsonArray], in order. */
    @JvmStatic fun D(jsonArray: JSONArray): ArrayList<String> = (0 until jsonArray.length()).mapTo(ArrayList()) { jsonArray.getString(it) }

    /** All of [stream] as UTF-8 text, the stream closed after. */
    @JvmStatic fun J(stream: InputStream?): String = stream!!.bufferedReader().use { it.readText() }
}
