package components

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import lowered.composeIn

object CommonComponents {
    /**
     * ItemContent is material's SnackbarHost under this name, in its compiled form (host state,
     * modifier, snackbar, composer, changed, default mask).
     */
    @Suppress("UNCHECKED_CAST")
    fun ItemContent(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            val target = if (defaults and 2 != 0) Modifier else modifier ?: Modifier
            if (defaults and 4 != 0 || snackbar == null) SnackbarHost(hostState, target)
            else SnackbarHost(hostState, target, snackbar as @Composable (SnackbarData) -> Unit)
        }

    /** One tab of a tab row: its [label], marked when [selected]; a click runs [onClick]. */
    @JvmName("TabItemComposable")
    @Composable
    fun TabItem(label: String, selected: Boolean, modifier: Modifier?, testTag: String, onClick: () -> Any?) {
        Tab(selected = selected, onClick = { onClick() }, modifier = (modifier ?: Modifier).testTag(testTag), text = { Text(label) })
    }

    fun TabItem(label: String, selected: Boolean, modifier: Modifier?, testTag: String, onClick: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { TabItem(label, selected, modifier, testTag, onClick) }
}
