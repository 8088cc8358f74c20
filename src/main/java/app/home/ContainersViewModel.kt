/*
 * Keeps one mutable view state per container and launches one loader coroutine per container plus
 * one observer coroutine for the overall loading state. Loaders and the observer reach back into
 * this view model through its repository, its maps and loadingFlow.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.activation.ContainersViewState
import app.catalog.ModuleViewState
import app.continuation.ContainerRepository
import app.config.CoroutineDispatchers
import app.ui.date.MovieFlow
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ContainersViewModel(
    val containers: List<Container>,
    val repository: ContainerRepository,
    dispatchers: CoroutineDispatchers,
) : MovieFlow() {
    /**
     * Shared eagerly and seeded with the current tier, so the flow has a value before anything
     * collects it.
     */
    val itemsFlow: StateFlow<Int> =
        dispatchers.subscriptionTiers.stateIn(viewModelScope, SharingStarted.Eagerly, dispatchers.currentSubscriptionTier())
    /**
     * Insertion order follows containers; duplicate containers collapse into a single entry.
     */
    val itemStates: LinkedHashMap<Container, MutableStateFlow<ModuleViewState>> =
        LinkedHashMap(containers.associateWith { MutableStateFlow(ModuleViewState(it, it.template)) })
    /**
     * Read-only views of the same flows, so updates made through itemStates show here.
     */
    val containerStates: LinkedHashMap<Container, StateFlow<ModuleViewState>> =
        itemStates.mapValuesTo(LinkedHashMap()) { it.value.asStateFlow() }
    private val loadingState = MutableStateFlow<ContainersViewState>(ContainersViewState.DEFAULT)
    /**
     * Returns the mutable flow itself, not a read-only view.
     */
    val loadingFlow: MutableStateFlow<ContainersViewState>
        get() = loadingState

    init {
        // Every container starts empty and loading.
        for ((container, _) in itemStates) {
            itemStates[container]?.update {
                it.copy(items = emptyList(), isLoading = true, isError = false)
            }
        }
        // Runs after the reset above, so each loader starts from an empty, loading state and
        // requests index 0.
        for ((container, _) in itemStates) {
            viewModelScope.launch {
                ContainerItemsLoader(this@ContainersViewModel, container, 0).load()
            }
        }
        viewModelScope.launch {
            ContainersStateObserver(this@ContainersViewModel).observe()
        }
    }
}
