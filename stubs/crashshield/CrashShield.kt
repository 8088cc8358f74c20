// Stands in for the Facebook SDK's CrashShieldHandler (the same one Qa.a_2 names): a class whose code threw is marked and skipped from then on, and while the shield is enabled the error is kept as a crash-shield report.
package crashshield

import app.util2.AppUtils
import report.ReportType

object CrashShield {
    @JvmField var enabled = false

    @JvmStatic fun isObjectCrashing(owner: Class<*>): Boolean = Qa.a_2.b(owner)

    @JvmStatic fun handleThrowable(owner: Class<*>, error: Throwable) {
        Qa.a_2.a(owner, error)
        if (enabled) AppUtils.buildCrashReport(error, ReportType.CrashShield).save()
    }
}
