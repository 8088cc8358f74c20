/*
 * Draws a movie's title, description and a call-to-action button from a details view model's UI
 * state, and draws nothing until that state has loaded without error. The second overload takes an
 * explicit Composer and change flags and hands the same call to composeIn.
 */
package app.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.movie.DetailsConfig
import app.movie.detail.MovieDetailViewModel
import app.ui.date.MovieFlow
import lowered.composeIn

/** The movie details. */
object MovieDetailsContent {
    /** The movie of [viewModel] (a movie's details view model): its title and description, and the call to action that runs [onClick]. */
    @JvmName("MovieDetailsComposable")
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun MovieDetails(viewModel: MovieFlow, onClick: () -> Any?, config: DetailsConfig) {
        // A MovieFlow of any other type returns at once, so nothing is emitted for it.
        val details = viewModel as? MovieDetailViewModel ?: return
        // collectAsState subscribes to the UI state flow, and each new value recomposes this
        // function.
        val state by details.detailsUiState.collectAsState()
        // Both loading and error show nothing, so state.movie is read only in a loaded state.
        if (state.isLoading || state.isError) return
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(state.movie.title)
            Text(state.movie.description)
            // The lambda wraps onClick, so the button gets a Unit-returning action and onClick's
            // result is dropped.
            Button(onClick = { onClick() }) { Text(stringResource(app.R.string.detail_cta_label)) }
        }
    }

    /**
     * Same name with explicit composer parameters: it passes the composer and flags to composeIn
     * with a lambda that calls the composable overload above.
     */
    fun MovieDetails(viewModel: MovieFlow, onClick: () -> Any?, config: DetailsConfig, composer: Composer, changed: Int) =
        composeIn(composer, changed) { MovieDetails(viewModel, onClick, config) }
}
