package categoryscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.category.CategoryViewModel
import app1001.common.domain.model.Asset
import lowered.composeIn
import theme.LocalAppColors

/**
 * The "see all" category screen: its title (the way back, [onBack]), progress while it loads and
 * its items in [columnCount] columns, each handed to [onAssetClick] when tapped; [liveContent]
 * marks a list of live channels.
 */
fun CategoryScreen(
    liveContent: Boolean,
    viewModel: CategoryViewModel,
    onBack: () -> Unit,
    onAssetClick: (Any?) -> Any?,
    columnCount: Int,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    val state by viewModel.uiState.collectAsState()
    val colors = LocalAppColors.current
    LazyVerticalGrid(
        GridCells.Fixed(columnCount.coerceAtLeast(1)),
        Modifier.fillMaxSize().padding(16.dp).testTag(if (liveContent) "category_screen_live" else "category_screen"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item(span = { GridItemSpan(maxLineSpan) }) { TextButton(onBack) { Text(state.title, color = colors.onBackground) } }
        if (state.isLoading) {
            item(span = { GridItemSpan(maxLineSpan) }) { CircularProgressIndicator(color = colors.accent) }
        }
        items(state.items.filterIsInstance<Asset>()) { asset ->
            Text(asset.title, color = colors.onBackground, modifier = Modifier.fillMaxWidth().clickable { onAssetClick(asset) })
        }
    }
}
