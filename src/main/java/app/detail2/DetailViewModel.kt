package app.detail2

import androidx.lifecycle.viewModelScope
import app.asset.grid.PagerIndexOrTrack
import app.billing.StoreEventTracker
import app.continuation.ConfigurationProvider
import app.continuation.ContentRepositoryAdapter
import app.continuation.SelectorFlow
import analytics.track
import app.continuation.ContentRepositoryAdapter as SubscriptionRepository
import app.ui.common.getAnalyticsTracker
import app.ui.date.MovieFlow
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.isFree
import app1001.ui.util.getProviderDisplayName
import app1001.ui.util.toAnalyticsAssetType
import app.config.CoroutineDispatchers
import app.ui.compose.TransformFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import datasource.AnalyticsDataSourceHelper
import repository.AccountRepositoryImpl
import repository.ContentRepositoryImpl
import refresh.RefreshTrigger
import playback.PlaybackEvent
import app.flow.cont.AssetFlowCoroutine
import app.flow.cont.DelegatedFlow
import app.flow.cont.MappedFlow
import watchevents.FirstWatchEvent

/**
 * Base abstract class for detail screens.
 */
abstract class DetailViewModel(
    item: RefreshTrigger,
    private val contentRepository: ContentRepositoryImpl,
    subscriptionRepository: SubscriptionRepository,
    private val accountRepository: ContentRepositoryImpl,
    private val analyticsHelper: AnalyticsDataSourceHelper,
    dispatchers: CoroutineDispatchers,
    val configurationProvider: ConfigurationProvider,
) : MovieFlow() {

    /**
     * Written here and by the collectors that apply the screen's flows (MultiCollector); readers
     * use the read-only baseDetailsFlow.
     */
    val baseDetailsState = MutableStateFlow(BaseDetailsViewState.EMPTY)
    val baseDetailsFlow = baseDetailsState.asStateFlow()

    // Public state flow for available actions related to the content
    val actionsState = MutableStateFlow(ActionsViewState.EMPTY)
    val actionsFlow = actionsState.asStateFlow()

    // Observes changes in the user's premium type
    val premiumFlow =
        dispatchers.subscriptionTiers.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            dispatchers.currentSubscriptionTier(),
        )

    /**
     * Empty until textFlow emits; afterwards holds the latest emitted text.
     */
    var lastText: String = ""

    /** The screen's state; each detail screen holds its own. */
    abstract val state: StateFlow<Any?>

    /** The viewer as a detail page sees it: signed in or not, whether the page plays on its own, and the ISPs whose subscribers may watch. */
    data class State(
        val isLoggedIn: Boolean = false,
        val isEnabled: Boolean = false,
        val ispNames: List<String> = emptyList(),
    )

    init {
        // Process initial parameters
        SelectorFlow(item.config, 2).onEach {
            lastText = it
        }.launchIn(viewModelScope)

        // Collected in viewModelScope, so collection ends when the view model is cleared.
        TransformFlow(subscriptionRepository.observeProgress(), this, 13).launchIn(viewModelScope)
    }

    // Tracks a subscribe click for paid content when the user's premium type is free,
    // otherwise logs the first watch event for a paying user
    fun logFirstStartWatchEvent(premiumType: Int, premiumContentType: PremiumContentType, content: MediaAsset) {
        // Paid content with a free user tracks a subscribe click; any paying user logs a
        // first-watch event; free content for a free user tracks nothing.
        if (!premiumContentType.isFree() && premiumType.isFree()) {
            getAnalyticsTracker().track {
                it.name = "subscribe_to_watch_clicked"
                it.put("content_title", content.title)
                // Genre names are joined with the default ", " separator.
                it.put("content_category", content.genres.joinToString { it.name })
                it.put(
                    "content_provider",
                    content.getProviderDisplayName(content.premiumContentType)
                )
                it.put("content_type", content.toAnalyticsAssetType().name)
                // A null isExternalSource is reported as "false".
                it.put("is_external", (content.isExternalSource == true).toString())
                it.put("package_type", content.contentTier)
            }
        } else if (!premiumType.isFree()) {
            viewModelScope.launch {
                // Runs in viewModelScope, so it is cancelled if the view model is cleared first.
                analyticsHelper.logFirstStartWatchEvent(
                    premiumType,
                    premiumContentType,
                    FirstWatchEvent(content, 20)
                )
            }
        }
    }

    fun setFavorite(
        videoAsset: MediaAsset,
        ended: Boolean
    ) {
        viewModelScope.launch {
            // The progress update and the watch-list read run in order on the IO dispatcher;
            // tracking below starts only after both finish.
            val watchList = withContext(Dispatchers.IO) {
                contentRepository.updateWatchProgress(
                    videoAsset,
                    ended
                )
                // Reads the first value derived from the account state
                val repository = accountRepository
                // first() suspends until one value is emitted, then stops collecting;
                // transformLatest drops work for superseded states. The cast throws if the source
                // is not an AccountRepositoryImpl.
                DelegatedFlow(
                    MappedFlow((repository.accountRepository as AccountRepositoryImpl).userFlow, 1)
                        .transformLatest(AssetFlowCoroutine(0, repository)),
                    0
                ).first() as List<*>
            }
            getAnalyticsTracker().track(
                PlaybackEvent(
                    2,
                    videoAsset,
                    ended
                )
            )
            getAnalyticsTracker().track(
                PagerIndexOrTrack(
                    ended,
                    videoAsset,
                    watchList.size
                )
            )
            getAnalyticsTracker().track(
                StoreEventTracker(
                    watchList.size,
                    3
                )
            )
        }
    }
}
