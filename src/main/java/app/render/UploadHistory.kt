/*
 * Restores today's upload count from the stored upload-history preference, which holds a date and
 * a count separated by a pipe.
 */
package app.render

import text.PatternSplitter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UploadHistory(
    val uploadLimit: Int,
    val storage: PersistentStorage,
    val logger: DelegatingLogger,
) {
    var enabled: Boolean = true
    var uploadCount: Int = 0
    var lastUploadDate: String = ""

    init {
        val today = dateFormat.format(Date())
        val history = storage.pref.getString("upload-history", null)
        if (history != null) {
            val elements = PatternSplitter("\\|").split(2, history)
            if (elements.isNotEmpty()) {
                lastUploadDate = elements[0]
            }
            // The count is kept only when the stored date matches today: a stored count of 3 from
            // an earlier day leaves uploadCount at 0.
            if (lastUploadDate == today && elements.size > 1) {
                uploadCount = try {
                    elements[1].toInt()
                } catch (e: NumberFormatException) {
                    0
                }
            }
        }
    }

    companion object {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

}
