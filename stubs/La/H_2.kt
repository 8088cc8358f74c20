// Stands in for an R8-merged file filter of the Facebook SDK's instrument reports: kind 1 accepts crash report files.
package La

import java.io.File
import java.io.FilenameFilter

class H_2(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = when (kind) {
        1 -> name.matches(Regex("^crash_log_[0-9]+\\.json$"))
        else -> false
    }
}
