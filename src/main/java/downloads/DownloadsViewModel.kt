package downloads

import androidx.lifecycle.ViewModel
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.feature.downloads.DownloadsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The downloaded shows, and the one opened (its id, empty when none). */
data class DownloadsViewState(
    val downloads: List<DownloadItemShow> = emptyList(),
    val isLoading: Boolean = false,
    val selectedItemId: String = "",
) {
    val selectedItem: DownloadItemShow? get() = downloads.firstOrNull { it.id == selectedItemId }
}

/** The downloads screen's state: the app stores no downloads, so the list starts empty. */
class DownloadsViewModel : ViewModel() {
    private val state = MutableStateFlow(DownloadsViewState())
    val viewState: StateFlow<DownloadsViewState> = state.asStateFlow()

    fun processEvent(event: DownloadsEvent) {
        when (event) {
            is DownloadsEvent.Select -> state.update { it.copy(selectedItemId = event.id) }
            DownloadsEvent.ClearSelection -> state.update { it.copy(selectedItemId = "") }
        }
    }
}
