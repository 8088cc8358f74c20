/*
 * Drives the movie detail screen: loadMovieDetails marks the state loading, then launches one
 * collector that stores the movie and rebuilds the inherited actionsState, and one that turns a
 * recommendations page into a single carousel container. Every state write is a compare-and-set
 * retry loop, so the collectors, DownloadNetworkCheck and clearLoading do not lose each other's
 * changes. The Job fields let a later call cancel the running collectors and the live-status
 * poller before relaunching them.
 */
package app.movie.detail

import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.Action
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.canPlay
import app1001.common.domain.model.subscription.isFree
import app.detail2.DetailViewModel
import app.detail2.ActionsViewState
import app.billing.StoreMediaHelper
import paging.PagedResult
import app.continuation.ContentFlows
import app.continuation.ContentLoader
import app.continuation.ContentRepositoryAdapter
import app.continuation.PlaybackSettings
import app.continuation.ConfigurationProvider
import network.ConnectivityObserver
import refresh.RefreshTrigger
import datasource.AnalyticsDataSourceHelper
import app.config.CoroutineDispatchers
import repository.ContentRepositoryImpl
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MovieDetailViewModel(
    private val page: Page,
    private val movieId: String,
    private var isRefreshing: Boolean,
    private val ioDispatcher: StoreMediaHelper,
    private val defaultDispatcher: StoreMediaHelper,
    internal val connectivityManager: ConnectivityObserver,
    val userPreferences: RefreshTrigger,
    private val movieRepository: ContentFlows,
    private val mediaRepository: ContentLoader,
    playbackSettings: ContentRepositoryImpl,
    contentRepositoryAdapter: ContentRepositoryAdapter,
    localAnalyticsDataSourceHelper: AnalyticsDataSourceHelper,
    dispatchers: CoroutineDispatchers,
    downloadSettings: ContentRepositoryImpl,
    configurationProvider: ConfigurationProvider
) : DetailViewModel(userPreferences, playbackSettings, contentRepositoryAdapter, downloadSettings, localAnalyticsDataSourceHelper, dispatchers, configurationProvider) {

    /**
     * Poller for a LIVE_DISABLE movie, cancelled before each replacement.
     */
    private var liveStatusJob: Job? = null
    /**
     * Collectors for the movie and recommendations flows; each loadMovieDetails call cancels and
     * replaces both.
     */
    private var movieJob: Job? = null
    private var collectionJob: Job? = null

    /**
     * INITIAL means loading with an empty movie until the first emission.
     */
    override val state: MutableStateFlow<MovieDetailViewState> = MutableStateFlow(MovieDetailViewState.INITIAL)

    /** The page's state as the movie details screen reads it. */
    val detailsUiState: StateFlow<MovieDetailViewState> get() = state

    /**
     * Only resets isDownloadOverMobileDataDialogVisible to false, leaving isLoading as is; retries
     * until compare-and-set succeeds.
     */
    fun clearLoading() {
        var oldValue: MovieDetailViewState
        do {
            oldValue = state.value
            val predicate = { it: MovieDetailViewState ->
                it.copy(isDownloadOverMobileDataDialogVisible = false)
            }
        } while (!state.compareAndSet(oldValue, predicate(oldValue)))
    }

    /**
     * Each call cancels the previous collectors and launches new ones in viewModelScope.
     */
    fun loadMovieDetails() {
        // Shows loading and clears any earlier error before the flows emit.
        var oldValue: MovieDetailViewState
        do {
            oldValue = state.value
            val predicate = { it: MovieDetailViewState ->
                it.copy(isLoading = true, isError = false)
            }
        } while (!state.compareAndSet(oldValue, predicate(oldValue)))

        val movieFlow = movieRepository.observeMovie(movieId)
        val transformed = movieFlow.onEach { result ->
            result as Result<*>
            while (true) {
                val oldValue = state.value
                // A failure replaces the whole state with defaults plus isError, so page and
                // hasSeeAll reset too; success keeps them and swaps in the movie.
                val newValue = if (result.isFailure) {
                    MovieDetailViewState(isLoading = false, isError = true)
                } else {
                    oldValue.copy(isLoading = false, isError = false, movie = result.getOrThrow() as Movie)
                }
                if (state.compareAndSet(oldValue, newValue)) {
                    break
                }
            }

            // Rebuilds actionsState from scratch on each emission, rereading the movie inside the
            // loop, so a failure yields actions for the empty default movie.
            var oldValue2: ActionsViewState
            var actions: MutableList<Action>
            do {
                oldValue2 = actionsState.value
                val movie = state.value.movie
                actions = mutableListOf<Action>()

                // Paid content or a LIVE_DISABLE movie takes the upper branch, other free content
                // the lower. Example: a free movie with a trailer and a logged-in user yields
                // Play, PlayTrailer, Favorite, Share.
                if (!movie.premiumContentType.isFree() || movie.liveStatus == LiveStatus.LIVE_DISABLE) {
                    if (movie.liveStatus == LiveStatus.LIVE_DISABLE) {
                        actions.add(Action.ComingSoon)

                        // Only one poller runs: the previous one is cancelled first, and a retry
                        // of the surrounding loop relaunches it.
                        val prevJob = liveStatusJob
                        if (prevJob != null) {
                            prevJob.cancel(null)
                        }

                        // Poll every 5 seconds until the live stream becomes active, then reload
                        liveStatusJob = viewModelScope.launch {
                            while (isActive) {
                                // Takes just the first emission of a fresh observeMovie flow; a
                                // failure or null result counts as not live and waits again.
                                val liveResult = movieRepository.observeMovie(movie.id).firstOrNull()
                                val liveMovie = (liveResult as Result<*>?)?.getOrNull() as Movie?
                                if (liveMovie?.liveStatus == LiveStatus.LIVE_ACTIVE) {
                                    // Reloading restarts both collectors; then the job stored in
                                    // liveStatusJob is cancelled and the field cleared before this
                                    // coroutine returns.
                                    loadMovieDetails()
                                    liveStatusJob?.cancel(null)
                                    liveStatusJob = null
                                    return@launch
                                }
                                delay(5000L)
                            }
                        }
                    } else {
                        // The user's premium mask: a free mask offers Subscribe; otherwise canPlay
                        // decides between playback and RestrictedContentPlay.
                        val premiumTypeMask = premiumFlow.value
                        if (isFree(premiumTypeMask)) {
                            actions.add(Action.Subscribe)
                        } else {
                            if (premiumTypeMask.canPlay(movie.premiumContentType)) {
                                // OSN and TOD content plays through its external provider using
                                // the movie's externalUrl; other allowed content plays in-app.
                                if (movie.premiumContentType.isOsn()) {
                                    actions.add(Action.ExternalContentPlay(ContentProviderMetadata(ContentProviderType.OSN, movie.externalUrl)))
                                } else if (movie.premiumContentType.isTod()) {
                                    actions.add(Action.ExternalContentPlay(ContentProviderMetadata(ContentProviderType.TOD, movie.externalUrl)))
                                } else {
                                    actions.add(Action.Play(movie, true, MediaAsset.hasRequiredConsent(movie)))
                                }
                            } else {
                                actions.add(Action.RestrictedContentPlay(movie))
                            }
                        }
                    }
                } else {
                    // Free content plays only for logged-in users; others get WatchForFree.
                    if (baseDetailsFlow.value.isLoggedIn) {
                        actions.add(Action.Play(movie, true, MediaAsset.hasRequiredConsent(movie)))
                    } else {
                        actions.add(Action.WatchForFree)
                    }
                }

                // A trailer action is added only for a non-empty trailer string.
                if (movie.trailer.length > 0) {
                    actions.add(Action.PlayTrailer(movie, true))
                }

                // Favorite and Share always close the list, after the primary action and optional
                // trailer.
                actions.add(Action.Favorite(movie, movie.isFavorite))
                actions.add(Action.Share(movie))
            } while (!actionsState.compareAndSet(oldValue2, ActionsViewState(actions.toList())))
        }
        val scope = viewModelScope
        // Cancelling before launchIn keeps one collector per flow when loadMovieDetails runs
        // again, including from the live poller.
        movieJob?.cancel(null)
        movieJob = transformed.launchIn(scope)

        val collectionFlow = mediaRepository.loadCollection(movieId, this.lastText)
        val transformed2 = collectionFlow.onEach { result ->
            result.exceptionOrNull()?.let {
                Timber.i(it)
                return@onEach
            }

            val value = result.getOrThrow() as PagedResult
            var oldState: MovieDetailViewState
            var containers: List<Container>
            // Each page replaces containerList with one recommendations carousel titled after the
            // page and keyed by movieId; hasMore true gives hasSeeAll true.
            do {
                oldState = state.value
                containers = listOf(Container(
                    title = page.title,
                    template = Container.Template.Carousel(Container.ItemType.MovieRecommendations),
                    items = value.items,
                    id = movieId
                ))
            } while (!state.compareAndSet(oldState, oldState.copy(page = page.copy(containerList = containers), hasSeeAll = value.hasMore)))
        }
        collectionJob?.cancel(null)
        collectionJob = transformed2.launchIn(scope)
    }
}
