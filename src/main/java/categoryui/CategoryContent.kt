package categoryui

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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.category.loadCategory
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.category.CategoryViewModel
import app.main.ContentNavigator
import app1001.common.domain.model.Asset
import lowered.composeIn
import navactions.NavigationCallback
import routes.RouteFunctionReference
import theme.LocalAppColors

/**
 * The category screen: its title (the way back), progress while it loads, an error when loading
 * failed, and its items, each opening its detail route. At the list's end, while the category has
 * more, it loads the page that follows (what the category view's start event does: EventDispatcher
 * kind 4).
 */
@JvmName("CategoryContentComposable")
@Composable
fun CategoryContent(viewModel: CategoryViewModel, onBack: NavigationCallback, onItemClick: RouteFunctionReference) {
    val state by viewModel.uiState.collectAsState()
    val colors = LocalAppColors.current
    val listState = rememberLazyListState()
    val atEnd by remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 } }
    LaunchedEffect(atEnd, state.hasMorePage, state.isLoading, state.offset) {
        if (atEnd && state.hasMorePage && !state.isLoading) viewModel.viewModelScope.launch { viewModel.loadCategory(state.offset) }
    }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp).testTag("category_screen"), listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { TextButton(onBack) { Text(state.title, color = colors.onBackground) } }
        if (state.isLoading) item { CircularProgressIndicator(color = colors.accent) }
        if (state.isError) item { Text(stringResource(R.string.error_generic), color = colors.error) }
        items(state.items.filterIsInstance<Asset>()) { asset ->
            Text(asset.title, color = colors.onBackground, modifier = Modifier.fillMaxWidth().clickable { onItemClick(ContentNavigator.detailRoute(asset)) })
        }
    }
}

@Suppress("FunctionName")
fun CategoryContent(viewModel: CategoryViewModel, onBack: NavigationCallback, onItemClick: RouteFunctionReference, composer: Composer, changed: Int) =
    composeIn(composer, changed) { CategoryContent(viewModel, onBack, onItemClick) }
