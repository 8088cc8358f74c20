/*
 * Appends packed player-state records to files in a private app directory, ending each record with
 * a NUL delimiter, and keeps the current file name and a sequence counter in SharedPreferences.
 * writeEvents writes to the stored current file, or calls rotateFile first when no name is stored.
 * rotateFile builds the name from the session id and the counter, then increments and persists the
 * counter. It also deletes the previous file when readLines finds no records in it. A file is
 * rotated once an append would push it past 9 MiB.
 */
package app.render

import android.content.Context
import android.content.SharedPreferences
import com.amplitude.android.sessionreplay.Diagnostics
import com.amplitude.android.sessionreplay.SessionReplay
import java.io.File

class PersistentStorage(
    val sessionReplay: SessionReplay,
    context: Context,
    val l: DelegatingLogger
) : EventStorage {
    val pref: SharedPreferences =
        context.getSharedPreferences("amplitude-session-replay-replay-sequence", Context.MODE_PRIVATE)
    val baseDirectory: File = context.getDir("amplitude-session-replay", Context.MODE_PRIVATE)

    val sequenceIdKey = "replay-storage-current-sequence-id"
    /**
     * Restored from preferences at construction; when absent it starts at 0, and 0 is stored at
     * once. A stored value that is not a number makes parseInt throw here.
     */
    var sequenceId: Int =
        pref.getString(sequenceIdKey, null)?.let { Integer.parseInt(it) } ?: 0.also {
            putPreference(sequenceIdKey, it.toString())
        }

    fun writeEvents(data: PlayerState) {
        val events = listOf(data)
        // With no stored file name, rotateFile creates and persists one before anything is
        // written.
        val currentFileName = pref.getString("persistent-storage-current-file-uri", null) ?: rotateFile()
        try {
            var sizeInBytes = 0L
            // A null pack result, or one containing the delimiter, is logged and dropped, so a
            // record can never split across the record boundaries in the file.
            val packed = events.map { event ->
                val serialized = if (event is PlayerState) sessionReplay.packFn(event) as String? else null
                if (serialized == null) {
                    l.delegate?.error("Failed to serialize data")
                    null
                } else if (!serialized.contains(DELIMITER)) {
                    // A size that cannot be measured adds -1 to the running total.
                    val size = try {
                        serialized.toByteArray(Charsets.UTF_8).size.toLong()
                    } catch (_: Throwable) {
                        -1L
                    }
                    sizeInBytes += size
                    l.verbose { "Serialized event size: $size" }
                    serialized
                } else {
                    l.delegate?.error("Data contains delimiter, rejecting data")
                    Diagnostics.trackError("DelimiterInData", "PersistentStorage")
                    null
                }
            }
            // If every record is dropped, the payload is just the delimiter, which readLines
            // ignores because it filters out empty pieces.
            val payload = packed.filterNotNull().joinToString(DELIMITER, postfix = DELIMITER)

            var file = File(baseDirectory, currentFileName)
            // For example, an 8.5 MiB file plus a 1 MiB record exceeds 9 MiB, so the record goes
            // into a freshly rotated file instead. The estimate excludes delimiter bytes.
            if (file.length() + sizeInBytes > 9 * 1024 * 1024) {
                file = File(baseDirectory, rotateFile())
            }
            // A name taken from preferences may not exist on disk yet, for example right after
            // rotateFile, so the file and its directory are created here.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            // Write failures are reported to diagnostics and logged, not rethrown; the outer catch
            // covers packing and file-creation errors.
            try {
                file.appendText(payload)
                l.debug { "$file" }
            } catch (e: Throwable) {
                Diagnostics.trackError(e, "PersistentStorage")
                l.error { "Failed to write $file: ${e.message}" }
            }
        } catch (e: Throwable) {
            l.error { "Failed to store events: ${e.message}" }
        }
    }

    /**
     * A missing file is only logged; nothing is thrown.
     */
    fun deleteFile(fileName: String) {
        val file = File(baseDirectory, fileName)
        if (!file.exists()) {
            l.error { "file not found $fileName" }
            return
        }
        file.delete()
    }

    fun putPreference(key: String, value: String) {
        pref.edit().putString(key, value).apply()
    }

    /**
     * The counter is incremented and saved before the name is returned, so each later rotation
     * gets a new suffix. For example, session 42 with counter 3 yields replay-sequence-42-3 and
     * stores 4.
     */
    fun rotateFile(): String {
        val lastFile = pref.getString("persistent-storage-current-file-uri", null)
        val newFileName = "replay-sequence-${sessionReplay.sessionId}-$sequenceId"
        sequenceId += 1
        putPreference(sequenceIdKey, sequenceId.toString())
        pref.edit().putString("persistent-storage-current-file-uri", newFileName).apply()

        // The previous file is only kept if it holds any events.
        if (lastFile != null) {
            // A missing previous file makes readLines return null, so deleteFile is called and
            // only logs that the file is not found.
            val readContent = readLines(lastFile)
            if (readContent.isNullOrEmpty()) {
                deleteFile(lastFile)
            }
        }

        return newFileName
    }

    fun readLines(
        fileNameToRead: String
    ): ArrayList<String>? {
        val maybeFile = File(baseDirectory, fileNameToRead)
        val content = if (!maybeFile.exists()) {
            l.error { "file not found: $fileNameToRead" }
            null
        } else {
            maybeFile.readText()
        }
        if (content == null) {
            return null
        }
        // Empty pieces are dropped, so the delimiter after the last record adds no empty entry.
        return content.split(DELIMITER).filterTo(ArrayList()) { it.isNotEmpty() }
    }
}

/**
 * NUL separates records; writeEvents rejects serialized data that contains it.
 */
private const val DELIMITER = "\u0000"
