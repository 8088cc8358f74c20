// Stands in for the Facebook SDK's instrument data (a crash report read from a file) under its R8 name: a is isValid.
package Na

import java.io.File
import org.json.JSONObject

class d_2(@JvmField val file: File) : Comparable<d_2> {
    private val json: JSONObject? = runCatching { JSONObject(file.readText()) }.getOrNull()

    /** Crash time in seconds, from the report. */
    val timestamp: Long get() = json?.optLong("timestamp", 0L) ?: 0L

    fun a(): Boolean = json != null && json.has("callstack") && json.has("timestamp")

    override fun compareTo(other: d_2): Int = other.timestamp.compareTo(timestamp)

    override fun toString(): String = json?.toString() ?: ""
}
