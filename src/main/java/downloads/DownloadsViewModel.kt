package downloads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.feature.downloads.DownloadsEvent
import downloadstate.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/** The downloaded shows, and the one opened (its id, empty when none). */
data class DownloadsViewState(
    val downloads: List<DownloadItemShow> = emptyList(),
    val isLoading: Boolean = false,
    val selectedItemId: String = "",
) {
    val selectedItem: DownloadItemShow? get() = downloads.firstOrNull { it.id == selectedItemId }
}

/**
 * The downloads screen's state over the device's [downloads]: the downloaded episodes grouped by
 * show, and the show opened; as the screen's [screenState] ([DownloadState], its query the opened
 * show's id) too.
 */
class DownloadsViewModel(private val downloads: OfflineDownloads) : ViewModel() {
    private val state = MutableStateFlow(DownloadsViewState(isLoading = true))
    val viewState: StateFlow<DownloadsViewState> = state.asStateFlow()

    /** The list as the downloads screen (its list and show views) reads it. */
    val screenState: MutableState<Any?> = mutableStateOf(DownloadState())

    init {
        downloads.onEach { items ->
            val shows = items.filterIsInstance<DownloadItemEpisode>().groupBy { it.showId }
                .map { (showId, episodes) -> DownloadItemShow(showId, episodes.first().showTitle, episodes.sortedWith(compareBy({ it.seasonNumber }, { it.episodeNumber }))) }
            state.update { it.copy(downloads = shows, isLoading = false) }
            // An opened show that has no download left goes back to the list.
            val query = (screenState.value as DownloadState).query.takeIf { id -> shows.any { it.id == id } }.orEmpty()
            screenState.value = DownloadState(shows, query)
        }.launchIn(viewModelScope)
    }

    fun processEvent(event: DownloadsEvent) {
        when (event) {
            is DownloadsEvent.Select -> state.update { it.copy(selectedItemId = event.id) }
            DownloadsEvent.ClearSelection -> state.update { it.copy(selectedItemId = "") }
        }
        screenState.value = (screenState.value as DownloadState).copy(query = state.value.selectedItemId)
    }

    /** Deletes [item]: a downloaded episode, or every downloaded episode of a show. */
    fun delete(item: Any?) {
        when (item) {
            is DownloadItemShow -> item.downloadedEpisodes.forEach { downloads.delete(it.id) }
            is DownloadItemEpisode -> downloads.delete(item.id)
        }
    }
}
