// Stands in for the profile installer's DiagnosticsCallback (androidx.profileinstaller) under its R8 name: a is onResultReceived, e onDiagnosticReceived.
package Q5

import androidx.profileinstaller.ProfileInstaller
import java.io.Serializable

interface b_2 : ProfileInstaller.DiagnosticsCallback {
    fun a(code: Int, data: Serializable?)

    fun e()

    override fun onResultReceived(code: Int, data: Any?) = a(code, data as? Serializable)

    override fun onDiagnosticReceived(code: Int, data: Any?) = e()
}
