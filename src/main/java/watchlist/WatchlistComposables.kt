/*
 * Builds the Watchlist screen in Compose from a ContentViewModel's state. WatchlistScreen collects
 * the UI state and the initial index, themes the content with the page's colors and shows a top
 * bar whose action depends on edit mode. WatchlistSection merges the state's modules into one item
 * list and one item type. WatchlistRowsContent then shows either a grid, with a column count
 * chosen from that type and the screen width, or the empty placeholder.
 */
package watchlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app1001.R
import app1001.common.domain.model.cms.Container
import app.ui.components.PrimaryButton
import common.ContentGrid
import app.ui.common.getAnalyticsTracker as analytics
import app.content.state.MyContentState
import app.content.state.ContentViewModel
import theme.LocalAppColors
import theme.AppColors
import theme.AppTheme
import theme.gridItemHeight
import topbar.TopBar
import topbar.TopBarActionButton
import topbar.topBarIcon
import app.base.TrackScreenView
import o0.f

/**
 * Shows the watchlist items as a grid, or the empty state when there are none.
 */
@Composable
fun WatchlistRowsContent(
    items: List<Any>,
    itemsType: Container.ItemType,
    isEditable: Boolean,
    onClick: (Any) -> Unit,
    onBrowseClick: () -> Unit,
    initialIndex: Int,
) {
    // An empty list, for example when no module has any items, shows the placeholder instead of an
    // empty grid.
    if (items.isNotEmpty()) {
        // Any item type other than Portrait or MovieRecommendations gets two columns, whatever the
        // width.
        val columns = if (itemsType != Container.ItemType.Portrait &&
            itemsType != Container.ItemType.MovieRecommendations
        ) {
            2
        } else {
            // The screen width in dp from the current configuration. For example, 800 falls in 600
            // until 905 and gives 3 columns, and 1000 gives 5.
            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            // Compact and medium widths get three columns, wider screens five.
            if (screenWidthDp in 0 until 600 || screenWidthDp in 600 until 905) 3 else 5
        }
        // The row height comes from the same item type that chose the column count. initialIndex
        // is passed on unchanged from the view model.
        ContentGrid(items, columns, gridItemHeight(itemsType), onClick, initialIndex, null, false, false)
    } else {
        EmptyWatchlistState(onBrowseClick)
    }
}

/**
 * Centered placeholder shown when the watchlist is empty.
 */
@Composable
fun EmptyWatchlistState(onBrowseClick: () -> Unit) {
    // The Box fills the available space, so the Column's center alignment places the placeholder
    // in the middle of the whole area.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_watchlist_empty),
                contentDescription = null,
            )
            Text(
                text = stringResource(R.string.favorites_empty_title),
                modifier = Modifier,
                color = LocalAppColors.current.textPrimary,
                fontSize = 18.sp,
            )
            // This color comes from AppColors.Default, not from LocalAppColors as the title's
            // does, so it does not follow the colors provided around it.
            Text(
                text = stringResource(R.string.favorites_empty_description),
                modifier = Modifier,
                color = AppColors.Default.textSecondary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = TextStyle(letterSpacing = 0.3.em, lineHeight = 24.sp),
            )
            PrimaryButton(
                text = stringResource(R.string.action_browse_titles),
                onClick = onBrowseClick,
                testTag = "watchlist_browse_titles_button",
            )
        }
    }
}

/**
 * The Watchlist screen: themed with the page colors, tracked on entry.
 */
@Composable
fun WatchlistScreen(
    viewModel: ContentViewModel,
    onClick: (Any) -> Unit,
    onActionClick: () -> Unit,
    onBrowseClick: () -> Unit,
) {
    // Each new state emitted by uiState() recomposes the screen, including the merged item list
    // below.
    val state by viewModel.uiState().collectAsState()
    val initialIndex by viewModel.initialIndex.collectAsState()
    val colors = LocalAppColors.current
    // The current colors are combined with the page's colorsMap through withColors, and that
    // result themes everything inside.
    AppTheme(colors.withColors(state.page.colorsMap)) {
        Scaffold(
            topBar = {
                TopBar(
                    modifier = B.f_2.j(Modifier),
                    actions = {
                        if (state.isInEditMode) {
                            // In edit mode the top bar shows one icon button, and tapping it calls
                            // the view model's exitEditMode.
                            IconButton(
                                onClick = { viewModel.exitEditMode() },
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            ) {
                                Icon(
                                    imageVector = y0.c_2.H(),
                                    contentDescription = null,
                                    modifier = Modifier.size(28.dp).topBarIcon(),
                                    tint = o0.u_2.f,
                                )
                            }
                        } else {
                            TopBarActionButton(onActionClick)
                        }
                    },
                    title = stringResource(R.string.action_edit),
                )
            },
        ) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                WatchlistSection(state, onClick, onBrowseClick, initialIndex)
            }
        }
    }
    // Runs on every composition, passing the page title and the fixed "myContent" label.
    TrackScreenView(state.page.title, "myContent")
    // Keyed on Unit, so the enter-page event is sent once when the screen enters composition, not
    // on each recomposition. Nothing is undone on dispose.
    DisposableEffect(Unit) {
        analytics().track { it.name = "favorites.enter-page" }
        onDispose { }
    }
}

/**
 * Flattens the modules of [state] into one list and derives its item type.
 */
@Composable
fun WatchlistSection(
    state: MyContentState,
    onClick: (Any) -> Unit,
    onBrowseClick: () -> Unit,
    initialIndex: Int,
) {
    // Recomputed only when the modules list changes. For example, two modules with 3 and 2 items
    // give one list of 5, in module order.
    val items by remember(state.modules) {
        derivedStateOf { state.modules.flatMap { it.items } }
    }
    val itemsType by remember(state.modules) {
        derivedStateOf {
            // Each module's template item type is passed in module order. A null result falls back
            // to Portrait, which selects the width-based column count.
            tc.p.N(state.modules.map { it.template.itemType }) ?: Container.ItemType.Portrait
        }
    }
    val isEditable by remember(state.modules) {
        derivedStateOf { state.modules.map { it.isEditable }.isNotEmpty() }
    }
    // The click wrapper is remembered per onClick, so recompositions reuse the same instance while
    // onClick is unchanged.
    WatchlistRowsContent(
        items = items,
        itemsType = itemsType,
        isEditable = isEditable,
        onClick = remember(onClick) { { item: Any -> onClick(item) } },
        onBrowseClick = onBrowseClick,
        initialIndex = initialIndex,
    )
}
