// Stands in for R8's "O.r_2" (compose-material's merged semantics lambdas): kind 10 marks a snackbar a polite live region that a dismiss action closes (its key, when it has one).
package O

import androidx.compose.material.SnackbarData
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion

class r_2(@JvmField val key: Any?, @JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.liveRegion = LiveRegionMode.Polite
        val snackbar = key as? SnackbarData ?: return
        receiver.dismiss {
            snackbar.dismiss()
            true
        }
    }
}
