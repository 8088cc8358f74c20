/*
 * Drives the search screen through one MutableStateFlow of SearchScreenViewState, which the init
 * block's collectors and search results update. init watches the query text to keep
 * isQueryBelowThreshold current and mirrors login status. search launches a repository request
 * whose emissions a ContentListEmitter collects. Thresholds, timeouts and locale come through
 * config.
 */
package app.catalog

import androidx.lifecycle.viewModelScope
import app.continuation.ContentFlows
import app.continuation.ContentRepositoryAdapter
import app.continuation.ProgramScheduleRepository
import app.continuation.ServiceHolder
import app.preferences.PreferencesSource
import app.trailer.TrailerStreamRepository
import app.textinput.TextInputValue
import app.ui.date.MovieFlow
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class SearchViewModel(
    val searchRepository: TrailerStreamRepository,
    val pageRepository: ProgramScheduleRepository,
    val assetRepository: ContentFlows,
    dispatchers: PreferencesSource,
    contentRepository: ContentRepositoryAdapter,
    serviceHolder: ServiceHolder
) : MovieFlow() {

    /**
     * Only the most recent search's collection runs, because search cancels this job before
     * starting another.
     */
    private var searchJob: Job? = null

    /**
     * viewState, uiState and mutableViewState all return this same flow, so any holder of it can
     * update the screen state.
     */
    @JvmField
    val _viewState =
        MutableStateFlow(
            SearchScreenViewState(
                resultsViewState = StateFactory.createState(R.string.title_search_results_for),
                movieResultsViewState = StateFactory.createState(R.string.title_movies),
                showResultsViewState = StateFactory.createState(R.string.program_shows),
                seriesResultsViewState = StateFactory.createState(R.string.title_series),
                searchQuery = TextInputValue(""),
                selectedTypes = emptySet(),
                hasFilters = false,
                isQueryBelowThreshold = true,
                page = Page.EMPTY,
                fullAsset = null,
                isError = false,
                isLoggedIn = false
            )
        )

    val viewState: MutableStateFlow<SearchScreenViewState> get() = _viewState

    val uiState: StateFlow<SearchScreenViewState> get() = _viewState

    fun mutableViewState(): MutableStateFlow<SearchScreenViewState> = viewState

    /**
     * Must stay declared above init, which reads config.value through this property during
     * construction.
     */
    private val configFlow = serviceHolder.service.mikaConfiguration

    private val resultsFlow = dispatchers.values
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = dispatchers.currentValue()
        )

    init {
        viewState
            .map { it.resultsViewState.items }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

        // Each distinct query text is checked only after invokeTimeoutMillis passes without a
        // change, and that timeout is read once when the chain is built. The update re-emits the
        // state, but distinctUntilChanged drops the unchanged text, so it does not loop.
        viewModelScope.launch {
            viewState
                .mapLatest { it.searchQuery.text.text }
                .distinctUntilChanged()
                .debounce(config.value.search.invokeTimeoutMillis)
                .collectLatest { query ->
                    viewState.update { it.copy(isQueryBelowThreshold = !isQueryValid(query)) }
                }
        }

        // Comparing with true turns any non-true emission into a logged-out state.
        contentRepository.observeProgress()
            .onEach { isLoggedIn ->
                viewState.update { it.copy(isLoggedIn = isLoggedIn == true) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sends the current query text and the config locale, with searchSource as the search type.
     * ContentListEmitter collects what the repository emits.
     */
    fun search(searchSource: Int) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchRepository.replaceResult(
                query = viewState.value.searchQuery.text.text,
                searchType = searchSource,
                language = config.value.locale
            ).collect(ContentListEmitter(this@SearchViewModel))
        }
    }

    /**
     * Valid when long enough or when the whole string is a number, optionally negative and with a
     * decimal part. With a threshold of 3, "ab" fails but "42" and "-4.5" pass, while "4." fails.
     */
    fun isQueryValid(query: String) =
        query.length >= config.value.search.minimumLetterThreshold ||
            Pattern.compile("-?[0-9]+(\\.[0-9]+)?").matcher(query).matches()

    val config: StateFlow<MikaConfigurationResponse>
        get() = configFlow
}
