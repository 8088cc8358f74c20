package app.catalog

import app.textinput.TextInputValue
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page

/**
 * One combined results module plus one per content type; fullAsset starts null and
 * isQueryBelowThreshold starts true in SearchViewModel.
 */
data class SearchScreenViewState(
    val resultsViewState: ModuleViewState,
    val movieResultsViewState: ModuleViewState,
    val showResultsViewState: ModuleViewState,
    val seriesResultsViewState: ModuleViewState,
    val searchQuery: TextInputValue,
    val selectedTypes: Set<SearchType>,
    val hasFilters: Boolean,
    val isQueryBelowThreshold: Boolean,
    val page: Page,
    val fullAsset: Asset?,
    val isError: Boolean,
    val isLoggedIn: Boolean
)
