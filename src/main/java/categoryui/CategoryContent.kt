/*
 * Adapts the category route to CategoryScreen. The navigation callback is wrapped into a plain
 * lambda. A tapped item is cast to Asset and turned into its detail route. The column count is
 * read from GridDimens each time this composes.
 */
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

/** The category route's screen: [CategoryScreen] in the grid's columns for the window ([liveContent]: of live channels), each card opening its detail route. */
@JvmName("CategoryContentComposable")
@Composable
fun CategoryContent(liveContent: Boolean, viewModel: CategoryViewModel, onBack: NavigationCallback, onItemClick: RouteFunctionReference) =
    CategoryScreen(liveContent, viewModel, { onBack() }, { onItemClick(ContentNavigator.detailRoute(it as Asset)) }, GridDimens.columnCount(), currentComposer, 0)

/**
 * The explicit-composer form of CategoryContent. composeIn runs the composable above with the
 * given composer and changed mask.
 */
@Suppress("FunctionName")
fun CategoryContent(liveContent: Boolean, viewModel: CategoryViewModel, onBack: NavigationCallback, onItemClick: RouteFunctionReference, composer: Composer, changed: Int) =
    composeIn(composer, changed) { CategoryContent(liveContent, viewModel, onBack, onItemClick) }
