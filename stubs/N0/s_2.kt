// Stands in for R8's "N0.s_2" (Compose ui SemanticsPropertiesKt): e sets the role.
package N0

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

object s_2 {
    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver, role: Role) {
        receiver.role = role
    }
}
