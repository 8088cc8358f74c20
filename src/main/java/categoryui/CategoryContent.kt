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
import androidx.compose.runtime.Composable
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

/** The category screen: its title (the way back), progress while it loads, an error when loading failed, and its items, each opening its detail route. */
@JvmName("CategoryContentComposable")
@Composable
fun CategoryContent(viewModel: CategoryViewModel, onBack: NavigationCallback, onItemClick: RouteFunctionReference) {
    val state by viewModel.uiState.collectAsState()
    val colors = LocalAppColors.current
    LazyColumn(Modifier.fillMaxSize().padding(16.dp).testTag("category_screen"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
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
