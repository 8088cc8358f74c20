package app.catalog

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.textinput.TextInputValue
import backend.BackendRule
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The search screen's view model as the app's factory builds it, answered by the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SearchTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun aQueryFillsTheResultsAndSplitsThemIntoMoviesShowsAndSeries() {
        val viewModel = backend.viewModel(SearchViewModel::class.java)
        viewModel.viewState.update { it.copy(searchQuery = TextInputValue("desert")) }

        viewModel.search(0)
        backend.waitFor { viewModel.viewState.value.resultsViewState.items.isNotEmpty() }

        val state = viewModel.viewState.value
        assertEquals(
            listOf("The Desert Road", "Desert Nights", "Morning in the Desert", "Desert Nights, episode 1"),
            state.resultsViewState.items.map { it.title },
        )
        assertEquals(listOf("The Desert Road"), state.movieResultsViewState.items.map { it.title })
        assertEquals(listOf("Desert Nights"), state.seriesResultsViewState.items.map { it.title })
        assertEquals(listOf("Morning in the Desert"), state.showResultsViewState.items.map { it.title })
    }
}
