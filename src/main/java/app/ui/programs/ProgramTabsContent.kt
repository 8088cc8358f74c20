/*
 * A full-screen programme picker: a close row above EpgMenuDialog. A pick sends the programme's
 * index in tabs to state, then closes through onAction.
 */
package app.ui.programs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.date.EpgMenuDialog
import app.ui.theme.AppSurface
import app1001.common.domain.model.Program

/**
 * Full-screen programme picker: a close button over the programmes' grid. Picking one hands its
 * index to [state] (a pager scroll) and calls [onAction], as the close button does.
 */
@Composable
fun ChannelTabsContent(state: ((Int) -> Unit)?, tabs: List<Program>, selectedTab: Int, onAction: () -> Unit) {
    AppSurface {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxWidth().padding(30.dp)) {
                IconButton(onClick = onAction, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            // weight(1f) gives the grid all the height left under the close row. indexOf matches
            // by equality and gives -1 when the programme is not in tabs.
            EpgMenuDialog(Modifier.fillMaxWidth().weight(1f), tabs, selectedTab) { program ->
                state?.invoke(tabs.indexOf(program))
                // Runs after the index is handed on, and also when state is null, so every pick
                // closes the picker as the close button does.
                onAction()
            }
        }
    }
}
