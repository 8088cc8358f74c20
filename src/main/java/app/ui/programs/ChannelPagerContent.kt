/*
 * Builds the program-guide screen: a date header with channel tabs, a horizontal pager holding one
 * program list per channel, and two overlay pickers for date and channel. The caller owns the
 * picker flags, the scroll-to-start flag and the pager state, and this code both reads and writes
 * them, so the caller's state decides what is shown. Page changes reach the view model through
 * onChannelSelected and list scrolling through onListScrolled. The channel picker drives the pager
 * back through PagerScrollToPage.
 */
package app.ui.programs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import app.epg.programlist.ProgramActions
import app.epg.programlist.ProgramListNavigator
import app.epg.programlist.ProgramListPage
import app.epg.programlist.ProgramListViewModel
import app.epg.programlist.ProgramListViewState
import app.ui.date.DatePickerPanel
import hls.DateHeader
import hls.ProgramPager
import theme.LocalAppColors
import app.theme.AppDimens
import app.ui.theme.AppSurface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun ChannelPagerContent(
    pagerState: PagerState,
    viewState: State<ProgramListViewState>,
    viewModel: ProgramListViewModel,
    navigator: ProgramListNavigator,
    showDatePicker: MutableState<Boolean>,
    showChannelPicker: MutableState<Boolean>,
    scrollToStart: MutableState<Boolean>,
    programActions: ProgramActions,
    scope: CoroutineScope
) {
    AppSurface {
        // The pickers lie over the header and the pager.
        Box(modifier = Modifier.statusBarsPadding()) { Column {
            // While loading, a blank 70 dp strip in the surface color takes the header's place.
            if (viewState.value.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .background(LocalAppColors.current.surface)
                )
            } else {
                Column {
                    DateHeader(
                        date = viewState.value.scrollingDate,
                        onClickCalendar = { showDatePicker.value = true },
                        onClickChannelPicker = { showChannelPicker.value = true }
                    )
                    // Tabs are labeled with channel titles in list order, so tab i matches pager
                    // page i; openPlayer hands the navigator the whole current view state.
                    ProgramPager(
                        state = pagerState,
                        items = viewState.value.channels.map { it.title },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(AppDimens.tabHeight),
                        openPlayer = { navigator.onChannelsClick(viewState.value) }
                    )
                }
            }

            // The same list state is passed to every page, and the watcher below reads its first
            // visible index.
            val listState = rememberLazyListState()

            // Jumps back to the first page whenever a reset is requested
            LaunchedEffect(scrollToStart.value) {
                // The effect restarts whenever the flag changes; clearing it after the jump lets a
                // later true trigger it again, and the run for false does nothing.
                if (scrollToStart.value) {
                    pagerState.scrollToPage(0)
                    scrollToStart.value = false
                }
            }

            // Page count follows the channel list, so channels[page] is only read for pages that
            // exist; an empty list gives zero pages.
            HorizontalPager(
                count = viewState.value.channels.size,
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.surface),
                state = pagerState,
                verticalAlignment = Alignment.Top
            ) { page ->
                ProgramListPage(
                    channel = viewState.value.channels[page],
                    listState = listState,
                    actions = programActions
                )
            }

            // Reports the page the user settled on
            LaunchedEffect(pagerState) {
                // Emits the current page and then each change; getOrNull passes null when the page
                // is past the list's end, for example page 0 with no channels.
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    viewModel.onChannelSelected(viewState.value.channels.getOrNull(page))
                }
            }

            LaunchedEffect(listState) {
                // Each new first visible index is reported together with the view state read at
                // the moment of emission.
                snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
                    viewModel.onListScrolled(index, viewState.value)
                }
            }

            }
            // The panel fades in while growing from its bottom edge and from 30% scale, and exit
            // shrinks and fades it out.
            AnimatedVisibility(
                visible = showDatePicker.value,
                enter = fadeIn() + expandVertically(expandFrom = Alignment.Bottom) + scaleIn(initialScale = 0.3f),
                exit = fadeOut() + shrinkVertically() + scaleOut()
            ) {
                DatePickerPanel(
                    viewModel = viewModel,
                    viewState = viewState.value,
                    onDismiss = { showDatePicker.value = false }
                )
            }

            AnimatedVisibility(
                visible = showChannelPicker.value,
                enter = fadeIn() + expandVertically(expandFrom = Alignment.Bottom) + scaleIn(initialScale = 0.3f),
                exit = fadeOut() + shrinkVertically() + scaleOut()
            ) {
                // Picking a channel animates the pager to that index in the given scope; the
                // highlight follows pagerState.currentPage, so it also tracks swipes.
                ChannelTabsContent(
                    channels = viewState.value.channels,
                    selectedIndex = pagerState.currentPage,
                    onSelect = { index -> scope.launch(block = PagerScrollToPage(pagerState, index)) },
                    onClose = { showChannelPicker.value = false }
                )
            }
        }
    }
}
