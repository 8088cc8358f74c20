/*
 * Builds the main scaffold's navigation graph. Invoking a ContentLayout on a NavGraphBuilder
 * filters its page lists and hands them to AppNavGraph, together with the navigator and snapshots
 * of its states, and AppNavGraph adds the destinations. The state values are copied into new
 * MutableStateFlows at build time, so the graph sees their values as of that call.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import app.activation.ActivationEvent
import app.catalog.CatalogItem
import app.collect.ScreenEvent
import app.main.ContentNavigator
import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import app.cast.CastDelegate
import app.content.ContentPageEntry
import app.entitlement.NavArgumentConfigurer
import app.navigation.FeatureList
import kotlinx.coroutines.flow.MutableStateFlow
import app.state.StateCallback
import app.tabs.TabTracker
import app1001.common.domain.model.cms.SpecialPagesEntries
import kotlinx.collections.immutable.ImmutableList

/**
 * The graph of the main scaffold's content, as [AppNavGraph] builds it: "navigation_destination"
 * holds the tabs' pages (the selected tab first), then the detail, search, subscription and
 * sign-in destinations.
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
        // Entries that are not CatalogItem are dropped.
        val tabs = pageList.filterIsInstance<CatalogItem>()
        // When no ContentPageEntry is given, ContentPageEntry.detailPages is used instead.
        val contentPages = pageListSecond.filterIsInstance<ContentPageEntry>().ifEmpty { ContentPageEntry.detailPages }
        // The tab list puts the selected tab first, then the rest, and distinctBy keeps the first
        // of each route: selected "home" with tabs [home, movies] gives [home, movies].
        // navigator.context must be an Activity, or the cast for CastDelegate throws. The package
        // code comes from the subscription value's text: "3" gives 3, and anything that is not an
        // integer, null included, gives 0.
        AppNavGraph(
            selectedTab,
            FeatureList((listOf(selectedTab) + tabs).distinctBy { it.route }),
            FeatureList(contentPages),
            navigator,
            CastDelegate(navigator.context as Activity),
            NavArgumentConfigurer.instance,
            true,
            MutableStateFlow(subscriptionState.value),
            MutableStateFlow(false),
            false,
            { navigator.upPress() },
            { navigator.upPress() },
            MutableStateFlow(userState.value),
            routeName,
            specialPages,
            MutableStateFlow(Unit),
            navigator::navigateToDetail,
            mutableStateOf(null),
            mutableStateOf(null),
            // The viewer's plan (its package code, 0 for none), as the show's page reads it.
            mutableStateOf(subscriptionState.value.toString().toIntOrNull() ?: 0),
            // The popup message state: a redeemed voucher or a subscription shows its message there.
            @Suppress("UNCHECKED_CAST") (entriesState as androidx.compose.runtime.MutableState<Any?>),
        ).invoke(builder)
    }
}
