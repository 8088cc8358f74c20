package details

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** What a details screen asks its view model for: the details again, or the details of [DetailsLoadRequest.id]. */
sealed interface DetailsEvent

data object DetailsRefresh : DetailsEvent

data class DetailsLoadRequest(val id: String) : DetailsEvent

/** Holds the id of the details a screen shows; [loader] fetches them. */
class DetailsViewModel(private val loader: suspend (String) -> Any?) : ViewModel() {
    val id = MutableStateFlow<String?>(null)
    val details = MutableStateFlow<Any?>(null)

    suspend fun load(id: String) {
        this.id.value = id
        details.value = loader(id)
    }

    suspend fun refresh() {
        id.value?.let { load(it) }
    }
}
