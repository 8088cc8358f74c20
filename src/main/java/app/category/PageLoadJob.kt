/*
 * Starts a container's loading: it records the configured page size in the state, then launches
 * one job, chosen by categoryId, in the view model's scope.
 */
package app.category

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun ContainerViewModel.loadPage() {
    uiState.update { it.copy(ovpPageSize = configProvider.currentConfig().video.ovpPageSize) }
    
    when (categoryId) {
        "CONTINUE_WATCHING" -> viewModelScope.launch { ContinueWatchingJob(this@loadPage).run() }
        "RECOMMENDATIONS" -> viewModelScope.launch { loadRecommendations() }
        else -> {
            // This is read after the update above, so it holds the configured size.
            val pageSize = uiState.value.ovpPageSize
            viewModelScope.launch { UrlPageLoadJob(this@loadPage, 0, pageSize).run() }
        }
    }
}
