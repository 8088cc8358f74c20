/*
 * Runs SearchViewModel as the app's factory builds it, with results served through BackendRule.
 * The helper puts a query into viewState, starts a search and waits until results arrive. The
 * tests then check how results split into movies, series and shows. They also check how actions
 * sent through MultiTargetEventAdapter change the state and the analytics history, and that a
 * chosen result loads in full.
 */
package app.catalog

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.di.factory.MultiTargetEventAdapter
import app.textinput.TextInputValue
import backend.BackendRule
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The search screen's view model as the app's factory builds it, answered by the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SearchTest {
    /**
     * Supplies the factory-built view models and the waitFor polling helper used below.
     */
    @get:Rule val backend = BackendRule()

    /** The search view model as the app builds it, after searching [query]. */
    private fun searched(query: String): SearchViewModel = backend.viewModel(SearchViewModel::class.java).also { viewModel ->
        viewModel.viewState.update { it.copy(searchQuery = TextInputValue(query)) }
        viewModel.search(0)
        // Results arrive asynchronously, so the helper returns only once the combined list is
        // non-empty.
        backend.waitFor { viewModel.uiState.value.resultsViewState.items.isNotEmpty() }
    }

    @Test
    fun aQueryFillsTheResultsAndSplitsThemIntoMoviesShowsAndSeries() {
        val viewModel = searched("desert")

        val state = viewModel.viewState.value
        // The combined list includes the episode. None of the three split lists below includes it.
        assertEquals(
            listOf("The Desert Road", "Desert Nights", "Morning in the Desert", "Desert Nights, episode 1"),
            state.resultsViewState.items.map { it.title },
        )
        assertEquals(listOf("The Desert Road"), state.movieResultsViewState.items.map { it.title })
        assertEquals(listOf("Desert Nights"), state.seriesResultsViewState.items.map { it.title })
        assertEquals(listOf("Morning in the Desert"), state.showResultsViewState.items.map { it.title })
    }

    /** The search screen's actions as the screen hands them to its view model (through MultiTargetEventAdapter). */
    @Test
    fun aSubmittedQueryIsLoggedAndLoadsEveryModuleThenClearAllEmptiesThem() {
        val viewModel = backend.viewModel(SearchViewModel::class.java)
        // The adapter forwards each action it is invoked with to the view model. The 19 is passed
        // as it stands.
        val onAction = MultiTargetEventAdapter(viewModel, 19)

        onAction(SubmitQuery(TextInputValue("river")))
        val submitted = viewModel.uiState.value
        assertEquals("river", submitted.searchQuery.text.text)
        // Straight after submitting, all four sections are loading, because submitting does not
        // wait for results.
        assertTrue(listOf(submitted.resultsViewState, submitted.movieResultsViewState, submitted.showResultsViewState,
            submitted.seriesResultsViewState).all { it.isLoading })
        // The submission is recorded on the shared AnalyticsTracker under the name "search.value".
        assertTrue(AnalyticsTracker.instance.history().any { it.name == "search.value" })

        onAction(SearchAction.ClearAll)
        val cleared = viewModel.uiState.value
        assertEquals("", cleared.searchQuery.text.text)
        // Clearing empties both the query and the results, and an empty query counts as below the
        // search threshold.
        assertTrue(cleared.resultsViewState.items.isEmpty() && cleared.isQueryBelowThreshold)
    }

    /** A result chosen on the search screen loads in full (FetchFullAsset through MultiTargetEventAdapter). */
    @Test
    fun aChosenResultLoadsInFull() {
        val viewModel = searched("road")

        // The first result for "road" is "The Desert Road", and that asset is the one asked for in
        // full.
        MultiTargetEventAdapter(viewModel, 19)(FetchFullAsset(viewModel.uiState.value.resultsViewState.items.first()))
        // The wait also ends on an error, so a failed fetch fails the assertion instead of running
        // out the wait.
        backend.waitFor { viewModel.uiState.value.fullAsset != null || viewModel.uiState.value.isError }

        assertEquals("The Desert Road", viewModel.uiState.value.fullAsset?.title)
    }
}
