// Stands in for androidx.compose.material's SnackbarHost under the invented name "components.CommonComponents.ItemContent", in its compiled form (host state, modifier, snackbar, composer, changed, default mask).
package components

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.composeIn

object CommonComponents {
    @Suppress("UNCHECKED_CAST")
    fun ItemContent(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            val target = if (defaults and 2 != 0) Modifier else modifier ?: Modifier
            if (defaults and 4 != 0 || snackbar == null) SnackbarHost(hostState, target)
            else SnackbarHost(hostState, target, snackbar as @Composable (SnackbarData) -> Unit)
        }
}
