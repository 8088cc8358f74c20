// Stands in for the Facebook SDK's instrument (crash) report under its R8 name: a tells whether it is valid.
package Na

import java.io.File
import org.json.JSONObject

class d_2(private val json: JSONObject?) {
    val timestamp: Long get() = json?.optLong("timestamp") ?: 0L

    fun a(): Boolean = json != null && json.has("callstack")

    override fun toString(): String = json?.toString() ?: ""

    companion object {
        fun load(file: File): d_2 = d_2(runCatching { JSONObject(file.readText()) }.getOrNull())
    }
}
