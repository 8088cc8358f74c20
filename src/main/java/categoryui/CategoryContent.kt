package categoryui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.category.CategoryViewModel
import app.main.ContentNavigator
import app.ui.dimens.GridDimens
import app1001.common.domain.model.Asset
import categoryscreen.CategoryScreen
import lowered.composeIn
import navactions.NavigationCallback
import routes.RouteFunctionReference

/** The category route's screen: [CategoryScreen] in the grid's columns for the window, each card opening its detail route. */
@JvmName("CategoryContentComposable")
@Composable
fun CategoryContent(viewModel: CategoryViewModel, onBack: NavigationCallback, onItemClick: RouteFunctionReference) =
    CategoryScreen(false, viewModel, { onBack() }, { onItemClick(ContentNavigator.detailRoute(it as Asset)) }, GridDimens.columnCount(), currentComposer, 0)

@Suppress("FunctionName")
fun CategoryContent(viewModel: CategoryViewModel, onBack: NavigationCallback, onItemClick: RouteFunctionReference, composer: Composer, changed: Int) =
    composeIn(composer, changed) { CategoryContent(viewModel, onBack, onItemClick) }
