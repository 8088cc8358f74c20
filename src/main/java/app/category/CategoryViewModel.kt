/*
 * Owns a category screen's state and starts its first load as soon as it is built. The state
 * starts out loading, with the given title. Page-size updates from adConfig are collected for as
 * long as the view model's scope lives.
 */
package app.category

import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.Category
import app1001.common.domain.model.cms.Page
import app.ui.date.MovieFlow
import config.CoroutineDispatchers
import app.continuation.ContentLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.trailer.TrailerStreamRepository

class CategoryViewModel(
    val page: Page,
    title: String,
    val categoryId: String,
    val categoryType: Category.Type,
    val cmsRepository: TrailerStreamRepository,
    val showRepository: ContentLoader,
    adConfig: CoroutineDispatchers
) : MovieFlow() {
    
    val uiState = MutableStateFlow(
        CategoryDataState(
            title = title,
            isLoading = true
        )
    )

    /**
     * This flow starts eagerly, so it tracks the current value from construction. It holds
     * adConfig.pageSize() until the first update arrives.
     */
    val pagingFlow = adConfig.pageSizeUpdates.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        adConfig.pageSize()
    )

    init {
        viewModelScope.launch {
            loadInitialPage()
        }
    }

    fun state(): StateFlow<CategoryDataState> = uiState
    
}
