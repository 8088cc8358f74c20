package app.programdetails

import androidx.lifecycle.viewModelScope
import datasource.AnalyticsDataSourceHelper as LocalAnalyticsDataSourceHelper
import app.continuation.ConfigurationProvider
import app.continuation.ContentLoader
import app.continuation.ContentRepositoryAdapter
import repository.ContentRepositoryImpl as EventType
import app.continuation.ProgramScheduleRepository
import app.continuation.ServiceHolder
import app.config.CoroutineDispatchers
import app.detail2.DetailViewModel
import refresh.RefreshTrigger
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProgramDetailsViewModel(
    val page: Page,
    val contentId: String,
    val contentName: String,
    val startTime: Long,
    val endTime: Long,
    val sortOptions : ContentLoader,
    val layoutType : ProgramScheduleRepository,
    refreshTrigger: RefreshTrigger,
    contentEventType: EventType,
    contentItemRepository: ContentRepositoryAdapter,
    localAnalyticsDataSourceHelper: LocalAnalyticsDataSourceHelper,
    dispatchers: CoroutineDispatchers,
    configurationProvider: ConfigurationProvider,
    playbackEventType: EventType,
    serviceHolder: ServiceHolder,
) : DetailViewModel(
    item = refreshTrigger,
    contentRepository = contentEventType,
    subscriptionRepository = contentItemRepository,
    accountRepository = playbackEventType,
    analyticsHelper = localAnalyticsDataSourceHelper,
    dispatchers = dispatchers,
    configurationProvider = configurationProvider,
) {

    @JvmField
    val uiState = MutableStateFlow(ProgramDetailsViewState.EMPTY)

    /**
     * Observers get a read-only view of the same flow.
     */
    override val state: StateFlow<ProgramDetailsViewState> get() = uiState

    /**
     * Collection is tied to viewModelScope and stops when the view model is cleared. Results are
     * handled one at a time in arrival order, so the last successful one decides the page. Each
     * updater holds only this view model.
     */
    init {
        // Every successful result replaces the page content with a single grid
        sortOptions.loadShowCategory(contentId, 0)
            .onEach { result -> PageGridUpdater(this@ProgramDetailsViewModel).update(result) }
            .launchIn(viewModelScope)
    }
}
