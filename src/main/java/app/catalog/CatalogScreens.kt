package app.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category.CategoryViewModel
import app.navigation2.CategoryState
import app.navigation2.SubscriptionActionSink
import app1001.common.domain.model.Asset
import lowered.composeIn

/** The catalogue's pages. */
object CatalogScreens {
    /**
     * A category page from [state]: its title, then progress while it loads, then its assets; a
     * tap hands the asset's id on to [onAction] (false: to the details, not the plans) with the asset.
     */
    @JvmName("CategoryContentComposable")
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun CategoryContent(viewModel: CategoryViewModel, state: CategoryState, onAction: SubscriptionActionSink) {
        LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
            item { Text(state.title) }
            if (state.isLoading) item { CircularProgressIndicator() }
            items(state.items.filterIsInstance<Asset>()) { asset ->
                Text(asset.title, Modifier.fillMaxWidth().clickable { onAction(asset.id, false, asset) }.padding(vertical = 8.dp))
            }
        }
    }

    fun CategoryContent(viewModel: CategoryViewModel, state: CategoryState, onAction: SubscriptionActionSink, composer: Composer, changed: Int) =
        composeIn(composer, changed) { CategoryContent(viewModel, state, onAction) }
}
