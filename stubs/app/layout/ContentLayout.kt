// Stands in for Compose's Dialog (androidx.compose.ui.window) under the name the code gives it.
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object ContentLayout {
    @Composable
    fun show(onDismissRequest: () -> Unit, properties: DialogProperties, content: @Composable () -> Unit) =
        Dialog(onDismissRequest = onDismissRequest, properties = properties, content = content)
}
