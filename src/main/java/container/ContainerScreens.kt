/*
 * Lays the container screen out as one lazy column whose rows follow uiState: the header slot, the
 * title button, optional progress and error rows, then one text row per item. The overload that
 * takes a Composer wraps the composable with composeIn, for callers that pass the composer and
 * change flags themselves.
 */
package container

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.category.CategoryDataState
import app1001.common.domain.model.Asset
import callback.Callback2
import callback.ValueCallback2
import lowered.composeIn
import theme.LocalAppColors

/**
 * The container (category) screen: its header [content], the title (the way back), progress while
 * it loads, an error with a retry when loading failed, and its items, each handed to [onValue] when
 * tapped while [enabled].
 */
object ContainerScreens {
    @JvmName("ContainerScreenContent")
    @Composable
    fun ContainerScreen(
        url: String,
        content: (Composer, Int) -> Unit,
        uiState: CategoryDataState,
        enabled: Boolean,
        onPrimaryAction: Callback2,
        onSecondaryAction: Callback2,
        onValue: ValueCallback2,
        poolType: Int,
    ) {
        val colors = LocalAppColors.current
        LazyColumn(Modifier.fillMaxSize().padding(16.dp).testTag("container_screen"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The header slot is called through its own private composable, which hands it the
            // current composer directly.
            item { HeaderContent(content) }
            item { TextButton(onClick = { onSecondaryAction() }) { Text(uiState.title, color = colors.onBackground) } }
            // Loading and error are checked separately, so both rows can show at once, and neither
            // one hides the items below.
            if (uiState.isLoading) item { CircularProgressIndicator(color = colors.accent) }
            if (uiState.isError) item {
                // The error row runs onPrimaryAction, while the title button above runs
                // onSecondaryAction.
                TextButton(onClick = { onPrimaryAction() }) { Text(stringResource(R.string.error_generic), color = colors.error) }
            }
            // Items that are not Asset still get a row, labelled with toString(). When enabled is
            // false the rows ignore taps but stay visible.
            items(uiState.items) { item ->
                Text((item as? Asset)?.title ?: item.toString(), color = colors.onBackground,
                    modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onValue(item) })
            }
        }
    }

    @Composable
    private fun HeaderContent(content: (Composer, Int) -> Unit) {
        // The slot takes the composer and flags explicitly, and 0 passes no change information
        // about its inputs.
        content(androidx.compose.runtime.currentComposer, 0)
    }

    @JvmStatic
    fun ContainerScreen(
        url: String, content: (Composer, Int) -> Unit, uiState: CategoryDataState, enabled: Boolean, onPrimaryAction: Callback2,
        onSecondaryAction: Callback2, onValue: ValueCallback2, poolType: Int, composer: Composer, changed: Int, defaults: Int
    ) = composeIn(composer, changed) { ContainerScreen(url, content, uiState, enabled, onPrimaryAction, onSecondaryAction, onValue, poolType) }
}
