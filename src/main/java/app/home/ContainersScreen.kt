package app.home

import android.app.Application
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.factory.AppComponent
import app.di.factory.BaseApplication
import app.di.factory.ProviderFactory
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page

/**
 * A CMS page's containers, one row each in one scrolling column, loaded by the page's
 * [ContainersViewModel]; a tap on a card goes to [onVodClick] or, in live and continue-watching
 * rows, to [onLiveClick]. A row asks for no more items: it shows up to the display limit, and its
 * "See all" ([onViewAllClick]) opens the rest.
 */
@Composable
fun ContainersScreen(
    page: Page,
    contentPadding: PaddingValues,
    onVodClick: (Asset) -> Unit,
    onLiveClick: (Asset) -> Unit,
    onViewAllClick: (Container) -> Unit,
) {
    val application = LocalContext.current.applicationContext as Application
    val viewModel: ContainersViewModel =
        viewModel(key = "containers/" + page.id, factory = containersViewModelFactory((application as BaseApplication).component, page.containerList))
    ContainerSectionContent(contentPadding, viewModel.loadingFlow, {
        viewModel.containerStates.entries.forEachIndexed { index, (container, state) ->
            if (container.template.itemType is Container.ItemType.ContinueWatching) {
                // The first commit's continue-watching row: hidden once loaded empty; its cards and
                // "See all" by id. It asks for no more items and no retry.
                ContainerSection.ContinueWatchingSection(
                    state, { id -> state.value.items.firstOrNull { it.id == id }?.let(onLiveClick) }, {}, { onViewAllClick(container) }, {}, index,
                )
            } else {
                ContainerRow(state, onVodClick, onLiveClick, onViewAllClick, {}, index)
            }
        }
    }, onVodClick, 0)
}

/**
 * The view-model factory of a page's [containers], from [component]'s assisted factory for them.
 */
internal fun containersViewModelFactory(component: AppComponent, containers: List<Container>): ViewModelProvider.Factory =
    ViewModelFactory(0, ProviderFactory(component, 0, 0).get(), containers)
