package app.moviedetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.movie.detail.MovieDetailViewState as DetailsUiState
import app.movie.detail.MovieDetailViewModel as DetailsViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import app.main.ContentNavigator as AppNavigator
import app.base.TrackScreenView as PageContent
import app.ui.details.MovieDetailsContent

@Composable
fun MovieDetailsScreenLambda(
    it: LazyItemScope,
    onAction: () -> Unit,
    navController: AppNavigator
) {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // hiltViewModel needs a store owner, so a missing one fails here with a clear message.
    checkNotNull(viewModelStoreOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    // The view model is scoped to this owner, so recompositions reuse the same DetailsViewModel.
    val viewModel = hiltViewModel<DetailsViewModel>(viewModelStoreOwner, null)
    // Collection pauses while the lifecycle is below STARTED, so state only updates while the
    // screen is visible.
    val state by viewModel.detailsUiState.collectAsStateWithLifecycle()
    val initialState = DetailsUiState.INITIAL
    MovieDetailsContent.Screen(
        uiState = state,
        onAction = onAction,
        navController = navController
    )
    PageContent("Movie Details", "page")
}

@Composable
fun PwTestScreenLambda(
    it: LazyItemScope,
    onAction: () -> Unit,
    navController: AppNavigator
) {
    val ownerTest = LocalViewModelStoreOwner.current
    // This needs the same owner check as above.
    checkNotNull(ownerTest) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val viewModel = hiltViewModel<DetailsViewModel>(ownerTest, null)
    val state by viewModel.detailsUiState.collectAsStateWithLifecycle()
    val initialState = DetailsUiState.INITIAL
    MovieDetailsContent.Screen(
        uiState = state,
        onAction = onAction,
        navController = navController
    )
    PageContent("Movie Details", "page")
}
