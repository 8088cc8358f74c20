// Stands in for the Facebook SDK's report file filter under its R8 name: kind 1 takes crash reports.
package La

import java.io.File
import java.io.FileFilter

class H_2(private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = kind == 1 && file.name.startsWith("crash_log_") && file.name.endsWith(".json")
}
