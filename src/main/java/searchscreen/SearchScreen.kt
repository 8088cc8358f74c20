package searchscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.AnnotatedString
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
 * The search screen: the query (submitted through the app's search actions as it is typed, and
 * searched once it passes the view model's threshold),
 * the results, each opening its detail route, the way back and the screen's further action.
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
    LazyColumn(Modifier.fillMaxSize().padding(16.dp).testTag("search_screen"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Row {
                TextButton(onBack) { Text("←", color = colors.onBackground) }
                OutlinedTextField(
                    value = state.searchQuery.text.text,
                    onValueChange = { query ->
                        onQuery(SubmitQuery(TextInputValue(AnnotatedString(query))))
                        if (model.isQueryValid(query)) model.search(0)
                    },
                    label = { Text(stringResource(R.string.search)) },
                    singleLine = true,
                    modifier = Modifier.weight(1f).testTag("search_query"),
                )
                TextButton(onAction) { Text("⋮", color = colors.onBackground) }
            }
        }
        items(state.resultsViewState.items) { asset ->
            Text(
                asset.title,
                color = colors.onBackground,
                modifier = Modifier.fillMaxWidth().clickable { onItemClick(ContentNavigator.detailRoute(asset)) },
            )
        }
    }
}

@Suppress("FunctionName")
fun SearchScreen(
    viewModel: SearchViewModel?, onItemClick: RouteFunctionReference, onBack: NavigationCallback, onAction: NavigationAction,
    composer: Composer, changed: Int,
) = composeIn(composer, changed) { SearchScreen(viewModel, onItemClick, onBack, onAction) }
