package app.category

import app.continuation.ConfigurationProvider
import app.trailer.TrailerStreamRepository
import app.ui.date.MovieFlow
import kotlinx.coroutines.flow.MutableStateFlow
import watching.GetContinueWatching

/**
 * A container's "see all" grid: the container [categoryId] (continue watching, recommendations or
 * a URL page at [urlPath]) shown with the cells of its [pageType]. [loadPage] starts its loading.
 */
class ContainerViewModel(
    val categoryId: String,
    val pageType: String,
    val urlPath: String,
    title: String,
    val cmsRepository: TrailerStreamRepository,
    val getContinueWatching: GetContinueWatching,
    val configProvider: ConfigurationProvider,
) : MovieFlow() {
    val uiState = MutableStateFlow(CategoryDataState(title = title, isLoading = true))

    /** Recommendations are the page the catalogue holds under their id. */
    suspend fun loadRecommendations() {
        cmsRepository.loadUrlPage(categoryId, CategoryDataState.DEFAULT_OFFSET, uiState.value.ovpPageSize)
            .collect(DistinctItemsEmitter(this))
    }
}
