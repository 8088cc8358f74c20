package searchscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import app.asset.grid.AssetCard
import app.catalog.ModuleViewState
import app.catalog.SearchAction
import app.catalog.SearchResultLogs
import app1001.common.domain.model.Image
import app1001.ui.util.SearchTextField
import ui.LoadMoreEffect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.catalog.SearchViewModel
import app.catalog.SubmitQuery
import app.di.factory.MultiTargetEventAdapter
import app.main.ContentNavigator
import app.textinput.TextInputValue
import lowered.composeIn
import navactions.NavigationAction
import navactions.NavigationCallback
import routes.RouteFunctionReference
import theme.LocalAppColors

/**
 * The search screen: the way back and the query in the app's search field (submitted through the
 * app's search actions as it is typed, searched once it passes the view model's threshold, and
 * cleared with all results by the field's clear button), then the results in their sections
 * (movies, series, TV shows; a section without results is not drawn), each result opening its
 * detail route and each section asking for more at its end. [onAction] (the graph's
 * NavigatorAction kind 3) has no body in the code, so no button offers it.
 */
@JvmName("SearchScreenComposable")
@Composable
fun SearchScreen(
    viewModel: SearchViewModel?,
    onItemClick: RouteFunctionReference,
    onBack: NavigationCallback,
    onAction: NavigationAction,
) {
    val model = viewModel ?: hiltViewModel<SearchViewModel>()
    val state by model.uiState.collectAsState()
    val onQuery = remember(model) { MultiTargetEventAdapter(model, 19) }
    val colors = LocalAppColors.current
    var field by remember { mutableStateOf(TextFieldValue(state.searchQuery.text)) }
    val focusRequester = remember { FocusRequester() }
    val sections = listOf("movies" to state.movieResultsViewState, "series" to state.seriesResultsViewState, "shows" to state.showResultsViewState)
    val searching = sections.any { it.second.isLoading } || state.resultsViewState.isLoading
    // A finished search is logged with its count of results.
    LaunchedEffect(searching, state.isQueryBelowThreshold) {
        if (!searching && !state.isQueryBelowThreshold) onQuery(SearchResultLogs(state.resultsViewState.items.size))
    }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp).testTag("search_screen"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onBack) { Text("←", color = colors.onBackground) }
                SearchTextField(
                    field,
                    { value ->
                        field = value
                        if (value.text.isEmpty()) {
                            onQuery(SearchAction.ClearAll)
                        } else {
                            onQuery(SubmitQuery(TextInputValue(value.annotatedString)))
                            if (model.isQueryValid(value.text)) model.search(0)
                        }
                    },
                    focusRequester,
                    stringResource(R.string.search),
                    Modifier.weight(1f),
                )
            }
        }
        if (state.isError) item { Text(stringResource(R.string.error_generic), color = colors.error) }
        if (!state.isQueryBelowThreshold) {
            for ((key, section) in sections) {
                if (section.items.isEmpty()) continue
                item(key) { SearchSection(key, section, onItemClick) { onQuery(SearchAction.LoadMore) } }
            }
        }
    }
}

/** A section of results: its title over a row of cards that asks for more ([onLoadMore]) at its end while the section has more. */
@Composable
private fun SearchSection(key: String, section: ModuleViewState, onItemClick: RouteFunctionReference, onLoadMore: () -> Unit) {
    val listState = rememberLazyListState()
    Column(Modifier.fillMaxWidth().testTag("search_section_$key")) {
        if (section.itemTypeTitle != 0) Text(stringResource(section.itemTypeTitle), color = LocalAppColors.current.onBackground)
        LazyRow(state = listState) {
            items(section.items.size) { i ->
                val asset = section.items[i]
                AssetCard(
                    Modifier.width(112.dp).aspectRatio(0.6666667f).padding(4.dp), asset, Image.Type.Poster,
                    { onItemClick(ContentNavigator.detailRoute(it)) }, false, 0, "search_result_${key}_$i",
                )
            }
        }
    }
    if (section.hasMorePage) LoadMoreEffect(listState, 0, onLoadMore)
}

@Suppress("FunctionName")
fun SearchScreen(
    viewModel: SearchViewModel?, onItemClick: RouteFunctionReference, onBack: NavigationCallback, onAction: NavigationAction,
    composer: Composer, changed: Int,
) = composeIn(composer, changed) { SearchScreen(viewModel, onItemClick, onBack, onAction) }
