// Stands in for the Facebook SDK's InstrumentData.Builder.load: a stored report read back from its file (through the first commit's parser, AppUtils.parseCrashLogFile).
package loader

import app.util2.AppUtils
import java.io.File
import report.ReportData

object InstrumentLoader {
    @JvmStatic fun load(file: File): ReportData = AppUtils.parseCrashLogFile(file)
}
