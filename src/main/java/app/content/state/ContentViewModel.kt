package app.content.state

import androidx.lifecycle.viewModelScope
import app.config.CoroutineDispatchers
import app.continuation.PlaybackSettings
import app.continuation.PlayerStoreFactory
import app.flow.cont.AssetFlowCoroutine
import app.flow.cont.MappedFlow
import repository.AccountRepositoryImpl
import app.ui.compose.TransformFlow
import app.ui.date.MovieFlow
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ContentViewModel(
    val page: Page,
    dispatchers: PlayerStoreFactory,
    playbackSettings: PlaybackSettings,
    playbackSettings2: PlaybackSettings,
    coroutineDispatchers: CoroutineDispatchers
) : MovieFlow() {

    val _state = MutableStateFlow(MyContentState.EMPTY)

    val moduleFlow: StateFlow<Int?>

    init {
        // Eagerly starts collecting at once in viewModelScope. Seeding with currentCount() gives
        // readers a value before the first emission.
        this.moduleFlow = coroutineDispatchers.subscriptionTiers.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            coroutineDispatchers.currentSubscriptionTier()
        )

        // Follows the repository state, keeping only the work for its latest value
        val store = dispatchers.store
        // The cast throws if the store's account repository is not an AccountRepositoryImpl.
        val repositoryState = (store.accountRepository as AccountRepositoryImpl).userFlow
        val latestFlow = MappedFlow(repositoryState, 1).transformLatest(AssetFlowCoroutine(0, store))
        // Runs in viewModelScope, so collection stops when the view model is cleared.
        TransformFlow(latestFlow, this, 19).launchIn(viewModelScope)
    }

    /** The grid's first visible item when the screen opens. */
    val initialIndex: StateFlow<Int> = MutableStateFlow(0)

    fun uiState() = _state

    /** Where the favourites are kept, at the server and locally. */
    private val repository = dispatchers.store

    /** Enters edit mode: a tap on an item of the grid removes it. */
    fun enterEditMode() {
        _state.update { it.copy(isInEditMode = true) }
    }

    /** Removes [item] from the favourites, at the server and locally; the grid follows the local list. */
    fun removeFavorite(item: Asset) {
        viewModelScope.launch(Dispatchers.IO) { repository.updateWatchProgress(item, false) }
    }

    /** Leaves edit mode: the grid's items are no longer removable. */
    fun exitEditMode() {
        _state.update { it.copy(isInEditMode = false) }
    }

}
