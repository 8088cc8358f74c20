package app.programdetails

import androidx.lifecycle.viewModelScope
import datasource.AnalyticsDataSourceHelper
import app.continuation.ConfigurationProvider
import app.continuation.ContentLoader
import app.continuation.ContentRepositoryAdapter
import repository.ContentRepositoryImpl
import app.continuation.ProgramScheduleRepository
import app.continuation.ServiceHolder
import app.config.CoroutineDispatchers
import app.detail2.DetailViewModel
import refresh.RefreshTrigger
import app1001.common.domain.model.cms.Page
import app.detail2.ActionsViewState
import app1001.common.domain.model.Action
import app1001.common.domain.model.Channel
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Program
import app1001.common.domain.model.subscription.canPlay
import app1001.common.feature.contentdetail.program.ProgramDetailEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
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
    contentEventType: ContentRepositoryImpl,
    contentItemRepository: ContentRepositoryAdapter,
    localAnalyticsDataSourceHelper: AnalyticsDataSourceHelper,
    dispatchers: CoroutineDispatchers,
    configurationProvider: ConfigurationProvider,
    playbackEventType: ContentRepositoryImpl,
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

    /** The programme's actions (play, favourite, share, ...) for the user's plan. */
    val playerState: StateFlow<ActionsViewState> get() = actionsFlow

    /**
     * Whether the user's plan plays the programme, and the assets of the page's containers shown
     * with it.
     */
    val premiumContent: StateFlow<ProgramPremiumContent> =
        combine(uiState, premiumFlow) { state, premiumType ->
            ProgramPremiumContent(
                isEnabled = premiumType.canPlay(state.program.premiumContentType),
                items = state.page.containerList.flatMap { it.items }.filterIsInstance<MediaAsset>(),
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ProgramPremiumContent(false, emptyList()))

    /** The programme shown, by its media id (its channel's, so its times tell it from the channel's others); none on a channel's page, which shows the programme on air. */
    var programId: String? = null

    /**
     * Load reads the channel (a live catalogue asset) [contentId] and, from its guide, the programme
     * [programId] airing between [startTime] and [endTime] (on a channel's page, the one on air
     * now), and builds its actions; Share sends the programme on as a share effect.
     */
    fun processEvent(event: ProgramDetailEvent) {
        when (event) {
            ProgramDetailEvent.Load -> launchTask {
                val result = sortOptions.loadShow(contentId).first()
                val asset = result.getOrNull()
                if (result.isFailure) {
                    uiState.update { it.copy(isLoading = false, isError = true) }
                    return@launchTask
                }
                val current = uiState.value
                val now = System.currentTimeMillis()
                val aired = layoutType.observeProgram(contentId, if (programId == null) now else startTime, if (programId == null) now else endTime, programId)
                    .first().getOrNull()
                // The catalogue's live asset is a channel: its page shows the channel, whose live
                // stream is the programme on air (when its guide has none).
                val live = (asset as? Movie)?.takeIf { it.isLive }
                val program = asset as? Program ?: aired ?: live?.let {
                    Program(
                        it.id, it.title, it.description, it.images, media = it.media, premiumContentType = it.premiumContentType,
                        isFamilySafe = it.isFamilySafe, channelId = it.id, mediaId = it.id, startTime = startTime, endTime = endTime,
                        channelName = it.title,
                    )
                } ?: current.program
                val channel = asset as? Channel ?: live?.let {
                    Channel(it.id, it.title, it.description, it.images, it.isFavorite, premiumContentType = it.premiumContentType, isFamilySafe = it.isFamilySafe)
                } ?: current.channel
                uiState.update { it.copy(isLoading = false, isError = false, program = program, channel = channel) }
                // The actions follow the viewer: rebuilt when the sign-in state or the plan changes.
                combine(baseDetailsFlow, premiumFlow) { details, _ -> details }.collect { details ->
                    ProgramActionsUpdater(this@ProgramDetailsViewModel).update(channel, program, details)
                    uiState.update { it.copy(showSubscribe = Action.Subscribe in actionsState.value.actions) }
                }
            }
            ProgramDetailEvent.Share -> sendEffect(Action.Share(uiState.value.program))
        }
    }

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

/** Whether the user's plan plays the programme ([isEnabled]) and the assets shown with it ([items]). */
data class ProgramPremiumContent(val isEnabled: Boolean, val items: List<MediaAsset>)
