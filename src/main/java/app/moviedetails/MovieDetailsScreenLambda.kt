/*
 * Two composables with the same body get a Hilt MovieDetailViewModel from the current
 * ViewModelStoreOwner, collect its details state with lifecycle awareness, render the details
 * screen from that state and record a screen view. Neither one uses its LazyItemScope parameter or
 * the initial-state value it reads.
 */
package app.moviedetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.movie.detail.MovieDetailViewState
import app.movie.detail.MovieDetailViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import app.main.ContentNavigator
import app.base.TrackScreenView
import app.ui.details.MovieDetailsContent

@Composable
fun MovieDetailsScreenLambda(
    it: LazyItemScope,
    onAction: () -> Unit,
    navController: ContentNavigator
) {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // With no owner provided, this throws IllegalStateException with the given message before any
    // view model is requested.
    checkNotNull(viewModelStoreOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    // The view model is scoped to this owner, so recompositions reuse the same MovieDetailViewModel.
    val viewModel = hiltViewModel<MovieDetailViewModel>(viewModelStoreOwner, null)
    // Collection pauses while the lifecycle is below STARTED, and the delegated state recomposes
    // Screen each time a new value arrives.
    val state by viewModel.detailsUiState.collectAsStateWithLifecycle()
    val initialState = MovieDetailViewState.INITIAL
    MovieDetailsContent.Screen(
        uiState = state,
        onAction = onAction,
        navController = navController
    )
    // The screen view is reported with a fixed name and type after the content is emitted.
    TrackScreenView("Movie Details", "page")
}

@Composable
fun PwTestScreenLambda(
    it: LazyItemScope,
    onAction: () -> Unit,
    navController: ContentNavigator
) {
    val ownerTest = LocalViewModelStoreOwner.current
    checkNotNull(ownerTest) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    // Same owner and no key as in MovieDetailsScreenLambda, so both functions get the same view
    // model instance from one owner.
    val viewModel = hiltViewModel<MovieDetailViewModel>(ownerTest, null)
    val state by viewModel.detailsUiState.collectAsStateWithLifecycle()
    val initialState = MovieDetailViewState.INITIAL
    MovieDetailsContent.Screen(
        uiState = state,
        onAction = onAction,
        navController = navController
    )
    TrackScreenView("Movie Details", "page")
}
