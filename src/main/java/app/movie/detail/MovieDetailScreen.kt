/*
 * Shows one movie's detail page. MovieDetailScreen gets a MovieDetailViewModel keyed by the movie
 * id from movieDetailViewModelFactory, which wires it from the app component and starts its
 * loading. The screen then collects the view model's state, actions, details and premium flows
 * into DetailsContent. Taps reach MovieActionHandler, which reads the movie and the sign-in flag
 * from the view model at tap time. It then hands a play event to the activity's view model,
 * navigates by route through navigateToDetail, starts an outside intent, or sets the premium
 * dialog flag. That flag is one MutableState shared by both: the handler sets it, and the screen's
 * confirm and dismiss clear it.
 */
package app.movie.detail

import analytics.ShareSource
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.AccountRepository
import app.billing.StoreMediaHelper
import app.cast.CastUiState
import app.compose.ui.DetailsContent
import app.compose.ui.DetailsEventHandler
import app.compose.ui.HeaderState
import app.compose.ui.SubscriptionOption
import app.config.CoroutineDispatchers
import app.continuation.ContentLoader
import app.continuation.ContentRepositoryAdapter
import app.di.factory.AppComponent
import app.di.factory.BaseApplication
import app.flow.cont.UserAssetRepository
import app.preferences.PreferencesSource
import app.strings.ContentPlay
import app.util2.AppUtils
import app1001.common.domain.model.Action
import app1001.common.domain.model.ApplicationPreferences
import app1001.common.domain.model.Image
import app1001.common.domain.model.Media
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.createMediaTrailer
import base.shareAsset
import cast.CastState
import datasource.AnalyticsDataSourceHelper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mobile.app.Mobile1001Activity
import network.ConnectivityObserver
import refresh.RefreshTrigger
import repository.ContentRepositoryImpl
import theme.LocalAppColors

/**
 * A movie's page ([page] is the CMS's movie page): the movie [movieId] as its [MovieDetailViewModel]
 * loads it, drawn by [DetailsContent] with the actions the view model builds ([MovieActionHandler]
 * does each), or the error when it can't be read. [onBack] goes up, [navigateToDetail] opens sign-in
 * and the plans, [castStateFlow] tells whether a Cast session is on.
 */
@Composable
fun MovieDetailScreen(
    page: Page,
    movieId: String,
    onBack: () -> Unit,
    navigateToDetail: (String) -> Unit,
    castStateFlow: StateFlow<CastUiState>?,
) {
    val context = LocalContext.current
    // The cast to BaseApplication on the next line throws ClassCastException when the application
    // is another type, since only its component can build the view model.
    val application = context.applicationContext as Application
    // The key gives each movie id its own entry in the view model store. The factory runs only
    // when that key has no view model yet, so a recomposition or a return to the same movie reuses
    // the loaded one, and a different movieId gets a fresh one.
    val viewModel: MovieDetailViewModel =
        viewModel(key = "movie/$movieId", factory = movieDetailViewModelFactory((application as BaseApplication).component, page, movieId))
    // Each collectAsState starts from the flow's current value and recomposes the screen when it
    // changes. state carries the movie and the loading, error and mobile-data dialog flags;
    // actions carries the buttons to show.
    val state by viewModel.state.collectAsState()
    val actions by viewModel.actionsFlow.collectAsState()
    val details by viewModel.baseDetailsFlow.collectAsState()
    // premiumType is handed to DetailsContent as its position.
    val premiumType by viewModel.premiumFlow.collectAsState()
    // Null when no Cast flow is given, which makes the header's connected flag false.
    val castState = castStateFlow?.collectAsState()
    // Shared with the handler: RestrictedContentPlay sets it true, and the dialog's confirm or
    // dismiss sets it back to false. It is a plain remember, so it resets if the composable leaves
    // the composition.
    val showPremiumDialog = remember { mutableStateOf(false) }
    // Rebuilt only when the view model instance changes; until then it keeps the context,
    // navigateToDetail and dialog state it was built with.
    val handler = remember(viewModel) { MovieActionHandler(viewModel, context, navigateToDetail, showPremiumDialog) }
    val movie = state.movie
    // The first PlayTrailer among the view model's actions; when there is none, the picture gets
    // no trailer button.
    val trailer = actions.actions.filterIsInstance<Action.PlayTrailer>().firstOrNull()
    // Subtitle example: publishDateRaw "2021" and duration 5400000 give 5400000 / 60000 = 90, so
    // the result is "2021 · 90 min". A zero duration or a "0" date is dropped along with the empty
    // parts, so neither leaves a stray separator. The mobile-data confirm runs LoadingFinisher in
    // viewModelScope, so it outlives this composition. The subscription options always start with
    // the not-subscribed entry, followed by one per ISP name.
    Box(Modifier.fillMaxSize().testTag("movie_detail")) { DetailsContent(
        showFavoriteMessage = remember { mutableStateOf(false) },
        showConfirmDialog = state.isDownloadOverMobileDataDialogVisible,
        onConfirmDialog = { viewModel.viewModelScope.launch { LoadingFinisher(viewModel)() } },
        onBackClick = onBack,
        showPremiumDialog = showPremiumDialog.value,
        onPremiumDialogConfirm = { showPremiumDialog.value = false; handler.openPlans() },
        onPremiumDialogDismiss = { showPremiumDialog.value = false },
        asset = movie,
        showPremiumInfo = remember { mutableStateOf(false) },
        subscriptionOptions = listOf(SubscriptionOption(stringResource(app.R.string.detail_cta_not_subscribed))) +
            details.ispNamesList.map { SubscriptionOption(it, it) },
        showSubscriptionSheet = remember { mutableStateOf(false) },
        isLoading = state.isLoading,
        headerExpanded = true,
        contentType = movie.premiumContentType,
        headerState = HeaderState(castState?.value?.castState == CastState.CONNECTED),
        showHeaderActions = true,
        eventHandler = handler,
        image = AppUtils.findImage(movie.images, Image.Type.Backdrop),
        title = movie.title,
        imageAspectRatio = 16f / 9,
        imageOverlay = {
            // The trailer plays from a button on the picture; the row below has none for it.
            if (trailer != null) {
                // Goes through the handler like any other action, so a guest is sent to sign-in
                // instead of to the trailer.
                TextButton(onClick = { handler.onAction(trailer) }, modifier = Modifier.align(Alignment.BottomEnd).testTag("details_trailer_button")) {
                    Text(stringResource(app.R.string.tab_trailer), color = LocalAppColors.current.accent)
                }
            }
        },
        subtitle = listOf(movie.publishDateRaw, if (movie.duration > 0) "${movie.duration / 60000} min" else "")
            .filter { it.isNotEmpty() && it != "0" }.joinToString(" · "),
        actions = actions.actions,
        favoriteAdded = remember { mutableStateOf(false) },
        onPlayClick = viewModel::logFirstStartWatchEvent,
        position = premiumType,
        description = movie.description,
        genres = movie.genres.joinToString { it.name }.trim(),
        cast = movie.casts.filter { it.isNotBlank() }.joinToString(),
        directors = movie.directors.filter { it.isNotBlank() }.joinToString(),
        languages = movie.country,
        ageRating = movie.parentalRatings.mapNotNull { it.brand.takeIf { brand -> brand.isNotBlank() } }.joinToString(),
    ) {
        // The error text is drawn in DetailsContent's own content slot, next to whatever the rest
        // of the page shows for the current movie state.
        if (state.isError) {
            Text(stringResource(app.R.string.generic_error_title), color = LocalAppColors.current.onBackground, fontSize = 22.sp, modifier = Modifier.padding(16.dp))
        }
    } }
}

/**
 * What a tap on the movie page's actions does: plays the movie or its trailer on the player screen
 * (through the main view model), favours it, shares its link, opens a provider's address, and asks
 * a guest to sign in or a user without the package to pick a plan.
 */
internal class MovieActionHandler(
    private val viewModel: MovieDetailViewModel,
    private val context: Context,
    private val navigateToDetail: (String) -> Unit,
    private val showPremiumDialog: MutableState<Boolean>,
) : DetailsEventHandler {
    /**
     * Read from the view model at each use, so routes and trailers use the movie loaded by then,
     * not the one present when the handler was built.
     */
    private val movie: Movie get() = viewModel.state.value.movie

    /**
     * Plays only when the context is a Mobile1001Activity with a view model; otherwise the safe
     * casts make the call do nothing.
     */
    private fun play(media: Media) = (context as? Mobile1001Activity)?.viewModel?.handleEvent(ContentPlay(media))

    /** Sign-in, coming back to this movie's page afterwards ([toPlans]: then on to the plans). */
    private fun signIn(toPlans: Boolean) =
        navigateToDetail("sign-in?proceed_to_subscription=$toPlans&back_to_content_details=true&asset_id=${movie.id}")

    /** The plans that play this movie. */
    fun openPlans() = navigateToDetail("subscription?assetId=${movie.id}")

    /**
     * Play casts its asset to Movie and throws if it is another kind. Favorite flips the asset's
     * current isFavorite and does nothing when the asset is null. ExternalContentPlay does nothing
     * for a null or empty URL.
     */
    override fun onAction(action: Action) {
        // Actions not listed fall to the empty else branch and are ignored.
        when (action) {
            is Action.Play -> play(createMedia(action.asset as Movie))
            is Action.PlayTrailer ->
                if (viewModel.baseDetailsFlow.value.isLoggedIn) play(createMediaTrailer(movie.trailer)) else signIn(false)
            is Action.Favorite -> action.asset?.let { viewModel.setFavorite(it as MediaAsset, !it.isFavorite) }
            is Action.Share -> shareAsset(action.asset, context, ShareSource.SERIES)
            is Action.ExternalContentPlay -> action.type.externalUrl?.takeIf { it.isNotEmpty() }?.let {
                // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the context is not an
                // activity; if no app handles the URL, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            is Action.RestrictedContentPlay -> showPremiumDialog.value = true
            // Both send a guest to sign-in without going on to the plans afterwards.
            Action.WatchForFree, Action.Login -> signIn(false)
            else -> {}
        }
    }

    /** A guest signs in first, then goes on to the plans; a signed-in user goes to the plans. */
    override fun onSubscriptionOptionSelected(option: SubscriptionOption) {
        // The sign-in flag is read when the option is picked. For a guest on movie id m42 the
        // route is sign-in?proceed_to_subscription=true&back_to_content_details=true&asset_id=m42,
        // which fills the placeholders of RouteConstants.SIGN_IN.
        if (viewModel.baseDetailsFlow.value.isLoggedIn) openPlans() else signIn(true)
    }
}

/** Builds the [MovieDetailViewModel] of the movie [movieId] from [component] and starts its loading, once per view model. */
internal fun movieDetailViewModelFactory(component: AppComponent, page: Page, movieId: String): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        // The factory ignores modelClass and always builds a MovieDetailViewModel, so the cast
        // holds only when that class is what the caller asks for, as MovieDetailScreen does.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The same repository instance fills two constructor parameters; the cast throws if
            // the provider returns another implementation.
            val content = component.contentRepositoryProvider.get() as ContentRepositoryImpl
            // Each stored preferences snapshot becomes ApplicationPreferences with its locale
            // code, or "en" when no code is stored.
            val preferences = RefreshTrigger(
                component.createPreferencesSource().repository.store.data.map { ApplicationPreferences(it[PreferencesSource.LOCALE_CODE] ?: "en") }
            )
            // Every call builds its own helpers, loader and adapter; the other dependencies come
            // from the component's providers.
            val viewModel = MovieDetailViewModel(
                page, movieId, false, StoreMediaHelper(), StoreMediaHelper(),
                component.connectivityObserverProvider.get() as ConnectivityObserver,
                preferences,
                AppComponent.createContentFlows(component),
                ContentLoader(component.userAssetRepositoryProvider.get() as UserAssetRepository, 5),
                content,
                ContentRepositoryAdapter(component.accountRepositoryProvider.get() as AccountRepository, 0),
                component.localAnalyticsDataSourceHelperProvider.get() as AnalyticsDataSourceHelper,
                CoroutineDispatchers(component.contextModule.application),
                content,
                AppComponent.createConfigurationProvider(component),
            )
            // Loading starts here, before the store holds the view model, so it runs once per
            // created view model and not once per composition.
            viewModel.loadMovieDetails()
            return viewModel as T
        }
    }
