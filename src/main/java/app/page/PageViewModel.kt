package app.page

import androidx.lifecycle.viewModelScope
import datasource.AnalyticsDataSourceHelper
import app.billing.StoreMediaHelper
import app.compat.ValueHolder
import downloads.OfflineDownloads
import app.continuation.ConfigurationProvider
import app.continuation.ContentFlows
import app.continuation.ContentLoader
import app.continuation.ContentRepositoryAdapter
import app.continuation.PlaybackSettings
import app.continuation.ProgramScheduleRepository
import app.continuation.ServiceHolder
import app.config.CoroutineDispatchers
import app.detail2.DetailViewModel
import app.flow.retry.FlowRetryFunction
import refresh.RefreshTrigger
import repository.ContentRepositoryImpl
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.feature.contentdetail.show.ShowDetailEvent
import app.ui.common.getAnalyticsTracker
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import app.continuation.MovieShowCombiner
import app.select.SelectedIdFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Detail state for one show. It is reached either directly by showId or through pageId, which is
 * why showId is a var that load() can fill in.
 */
class PageViewModel(
    val page: Page,
    var showId: String,
    val pageSlug: String,
    val pageId: String,
    var isAutoPlay: Boolean,
    val isFree: Boolean,
    val dataSource2: ContentFlows,
    val showRepository: PlaybackSettings,
    private val uiEventFlow: StoreMediaHelper,
    private val eventFlow: StoreMediaHelper,
    private val connectivityManager: FlowRetryFunction,
    val playerAnalytics: RefreshTrigger,
    private val pageSource: ProgramScheduleRepository,
    private val progressRepository: ContentLoader,
    private val episodeRepository: ContentLoader,
    userSource: ContentRepositoryImpl,
    dataSource: ContentRepositoryAdapter,
    dispatchers: CoroutineDispatchers,
    localAnalyticsDataSourceHelper: AnalyticsDataSourceHelper,
    auth: ContentRepositoryImpl,
    serviceHolder: ServiceHolder,
    configurationProvider: ConfigurationProvider,
) : DetailViewModel(
    item = playerAnalytics,
    contentRepository = userSource,
    subscriptionRepository = dataSource,
    accountRepository = auth,
    analyticsHelper = localAnalyticsDataSourceHelper,
    dispatchers = dispatchers,
    configurationProvider = configurationProvider
) {

    /**
     * Every write goes through update{}, so the several collectors below each change only their
     * own fields and do not overwrite each other's.
     */
    override val state = MutableStateFlow(ContentDetailsState.Initial)
    val uiState get() = state
    var isLoaded = false

    /** The page's pull-to-refresh. */
    val refreshTrigger = PullRefreshTrigger()

    /** The season asked for (a deep link's), empty for none. */
    var seasonId: String = ""

    /** Whether the show was reached through one of its episodes. */
    var openedFromEpisode = false

    /** Whether the viewer is signed in, whether the page plays on its own (isAutoPlay) and the ISPs' names. */
    val ispState = baseDetailsFlow
        .map { DetailViewModel.State(it.isLoggedIn, isAutoPlay, it.ispNamesList) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, DetailViewModel.State(isEnabled = isAutoPlay))

    /** The signed-in user whose progress is shown; empty when nobody is signed in. */
    private val profileId = userSource.userAuthDataSource.userCredentials.userId

    init {
        // isLoaded follows isPlayerSupported; distinctUntilChanged writes it only when that flag
        // flips.
        uiState.asStateFlow()
            .map { it.isPlayerSupported }
            .distinctUntilChanged()
            .onEach { isSupported ->
                isLoaded = isSupported
            }.launchIn(viewModelScope)
        serviceHolder.service.isServiceAvailable.onEach { isAvailable ->
            uiState.update {
                it.copy(isServiceAvailable = isAvailable)
            }
        }.launchIn(viewModelScope)

        // The connection state also sets isServiceAvailable, so this collector and the service
        // collector above overwrite each other and the later emission wins.
        dispatchers.isConnected.distinctUntilChanged().onEach { isConnected ->
            if (isConnected) {
                // showEpisodes is filled only by the progress collector, so an empty list means no
                // show data has arrived yet and a reload is due.
                if (uiState.value.showEpisodes.isEmpty()) {
                    loadShow()
                }
            }
            uiState.update {
                it.copy(
                    isServiceAvailable = isConnected,
                    showNoConnection = !isConnected
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * showId takes precedence over pageId. When both are empty, nothing is loaded.
     */
    fun load() {
        if (showId.isNotEmpty())
            loadShow()
        else if (pageId.isNotEmpty())
            // The page is an episode's: it is kept as the source episode (whose season the show
            // opens on) and its show is loaded next.
            episodeRepository.loadShow(pageId).onEach { result ->
                DetailsTabsCollector({}, this, 1).emit(result.mapCatching { it as Episode })
            }.launchIn(viewModelScope)
    }

    fun loadShow() {
        // The reconnect handler can call this before the page has resolved to an id.
        if (showId.isEmpty())
            return

        // isLoading is cleared only by the combine below.
        uiState.update {
            it.copy(isLoading = true, isDetailsInfoFetched = false)
        }

        // combine emits only after both flows have produced a value, so isLoading stays true until
        // programs and hidden ids have both arrived.
        combine(pageSource.observeShowPrograms(showId),
            showRepository.resolveHiddenIds(showId)) { programs, hiddenIds ->
            uiState.update {

                it.copy(
                    isLoading = false,
                    isPlayerSupported = true,
                    programs = programs,
                    hiddenContentIds = hiddenIds
                )
            }
        }.launchIn(viewModelScope)

        // The show with its seasons: its actions and season first, then, for a free viewer (the only
        // one with a recommendations tab), its recommendations (the catalogue's playlist under the
        // show's id, onto the state's page), and its tabs.
        episodeRepository.loadShow(showId).onEach { result ->
            val show = result.mapCatching { it as Show }
            ShowActionsLambda(this)(show, uiState.value.sourceEpisode)
            show.onSuccess {
                if (isFree) episodeRepository.loadShowCategory(showId, 0).collect { RecommendationsLambda(this)(it) }
                DetailsTabsCollector({}, this, 0).emit(Pair(Pair(it, uiState.value.season), uiState.value.page.containerList))
            }
        }.launchIn(viewModelScope)

        progressRepository.observeProgress(showId, profileId).onEach { progressList ->
            uiState.update {
                // Each progress emission recomputes the selected episode and clears
                // lastSelectedId.
                it.copy(
                    showEpisodes = progressList,
                    selectedEpisode = getSelectedEpisode(progressList),
                    lastSelectedId = null
                )
            }
        }.launchIn(viewModelScope)
    }

    /** The episode to show selected: the last watched of those started, else the first; null for none. */
    private fun getSelectedEpisode(episodes: List<Episode>): Episode? =
        episodes.filter { it.watchedPosition > 0L }.maxByOrNull(Episode::lastWatchedAt) ?: episodes.firstOrNull()

    /** Does what the page asks: shows a season, reads the show again, records a played trailer, or downloads an episode or deletes its download. */
    fun processEvent(event: ShowDetailEvent) {
        when (event) {
            is ShowDetailEvent.SeasonSelected -> selectSeason(event.season)
            ShowDetailEvent.Refresh -> {
                uiState.update { it.copy(refreshKey = it.refreshKey + 1) }
                loadShow()
            }
            is TrailerPlayed -> getAnalyticsTracker().track {
                it.name = "trailer_played"
                it.put("contentId", event.show.id)
            }
            // The device's downloads, which the show's episodes follow (dataSource2's download list).
            is DownloadEpisode -> downloads().download(event.show, event.episode, configurationProvider.getConfiguration().cdn.url)
            is CancelDownload -> downloads().delete(event.asset.id)
            else -> {}
        }
    }

    private fun downloads() = (dataSource2.sessionManager.value as ValueHolder).value as OfflineDownloads

    private var seasonJob: Job? = null

    @Suppress("UNCHECKED_CAST")
    fun selectSeason(season: Season) {
        // Read before the update, because the season query is also given the previous season's id.
        val oldSeason = uiState.value.selectedSeason
        uiState.update {
            it.copy(selectedSeason = season)
        }
        // The season's episodes with the user's progress and the device's downloads, while it is shown.
        seasonJob?.cancel()
        seasonJob = combine(flowOf(Result.success(season.episodes)), progressRepository.observeProgress(showId, profileId),
            SelectedIdFlow(downloads(), showId, 0), MovieShowCombiner(0)).onEach { merged ->
            (merged as Result<List<Episode>>).onSuccess { episodes -> uiState.update { it.copy(selectedSeason = season.copy(episodes = episodes)) } }
        }.launchIn(viewModelScope)


        viewModelScope.launch {
            episodeRepository.loadSeasonEpisodes(showId, season.id!!, oldSeason!!.id!!).onEach { episodes ->
                uiState.update {
                    it.copy(seasonEpisodes = episodes)
                }
            }.catch {
                // Cancellation is rethrown so the scope can still stop. Other errors are dropped
                // and leave seasonEpisodes unchanged.
                if (it is CancellationException)
                    throw it
            }.launchIn(viewModelScope)
        }
    }
}
