package categoryscreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.asset.grid.AssetGridSection
import app.category.CategoryViewModel
import app.category.loadCategory
import app1001.common.domain.model.Asset
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lowered.composeIn
import theme.LocalAppColors

/**
 * The "see all" category screen: its title (the way back, [onBack]) over the grid of its items'
 * cards in [columnCount] columns (placeholders while the first page loads), each card handed to
 * [onAssetClick] when tapped; [liveContent] marks a list of live channels, drawn as wide cards.
 * Reaching the grid's end loads the category's next page while it has more, and a failed load
 * shows an error.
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
    LazyColumn(Modifier.fillMaxSize().testTag(if (liveContent) "category_screen_live" else "category_screen")) {
        item {
            AssetGridSection.AssetGrid(
                state.isLoading, state.items.filterIsInstance<Asset>(),
                { TextButton(onBack) { Text(state.title, color = colors.onBackground) } },
                columnCount.coerceAtLeast(1), if (liveContent) 16f / 9f else 2f / 3f, { onAssetClick(it) }, false, 0,
            )
        }
        if (state.isError) item { Text(stringResource(R.string.error_generic), color = colors.error) }
        // Composed once the grid's end shows: the next page of the category.
        if (state.hasMorePage && !state.isLoading) item {
            LaunchedEffect(state.offset) { viewModel.viewModelScope.launch { viewModel.loadCategory(state.offset) } }
        }
    }
}
