// Stands in for ProfileInstaller.DiagnosticsCallback under its R8 name (a: onResultReceived; e: onDiagnosticReceived, whose code R8 dropped).
package T3

import androidx.profileinstaller.ProfileInstaller
import java.io.Serializable

interface b_2 : ProfileInstaller.DiagnosticsCallback {
    fun a(code: Int, data: Serializable?)

    fun e()

    override fun onResultReceived(code: Int, data: Any?) = a(code, data as Serializable?)

    override fun onDiagnosticReceived(code: Int, data: Any?) = e()
}
