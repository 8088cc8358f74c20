package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.activation.ActivationEvent
import app.catalog.CatalogItem
import app.collect.ScreenEvent
import app.main.ContentNavigator
import app.main.screen.TabScreen
import app.state.StateCallback
import app.tabs.TabTracker
import app1001.common.domain.model.cms.SpecialPagesEntries
import kotlinx.collections.immutable.ImmutableList

/**
 * The graph of the main scaffold's content: "navigation_destination" holds a destination per tab
 * (the selected tab first), each showing that tab's page.
 */
class ContentLayout(
    private val selectedTab: CatalogItem,
    private val pageList: ImmutableList<*>,
    private val pageListSecond: ImmutableList<*>,
    private val navigator: ContentNavigator,
    private val tabTracker: TabTracker,
    private val onClose: (ScreenEvent) -> Unit,
    private val isExpanded: Boolean,
    private val titleText: fe.Y_2<*>,
    private val subtitleText: fe.Y_2<*>,
    private val isFullScreen: Boolean,
    private val sheetState: StateCallback,
    private val pagerState: MainPagerState,
    private val footerText: fe.Y_2<*>,
    private val routeName: String,
    private val specialPages: SpecialPagesEntries,
    private val bannerText: fe.Y_2<*>,
    private val onNavigate: (ActivationEvent) -> Unit,
    private val subscriptionState: State<*>,
    private val cachedIspState: State<*>,
    private val userState: MutableState<*>,
    private val entriesState: MutableState<*>,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        val tabs = pageList.filterIsInstance<CatalogItem>()
        builder.navigation(selectedTab.route, "navigation_destination") {
            for (tab in (listOf(selectedTab) + tabs).distinctBy { it.route }) {
                composable(tab.route) { TabScreen(tab) }
            }
        }
    }
}
