/*
 * Holds the whole search screen state: four result modules, the query, filters, the threshold
 * flag, the page, the loaded asset, and the error and login flags. The companion copy lets Java
 * callers replace a bitmask-chosen subset in one call, with bit numbers following the constructor
 * order.
 */
package app.catalog

import app.textinput.TextInputValue
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page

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
) {
    companion object {
        /**
         * The copy that the Java emitters make: a field whose bit (in declaration order) is set in
         * [mask] keeps [state]'s value, the others take the given ones.
         */
        @JvmStatic
        fun copy(state: SearchScreenViewState, results: ModuleViewState?, movies: ModuleViewState?, shows: ModuleViewState?,
                 series: ModuleViewState?, searchQuery: TextInputValue?, isQueryBelowThreshold: Boolean, fullAsset: Asset?,
                 isError: Boolean, isLoggedIn: Boolean, mask: Int): SearchScreenViewState {
            // A clear bit means replace: mask 2047 sets bits 0 to 10, so only isLoggedIn takes the
            // passed value.
            fun given(bit: Int) = mask and (1 shl bit) == 0
            // Bits 5, 6 and 8 (selectedTypes, hasFilters, page) are never replaced. The four
            // module states and the query must be non-null when their bit is clear, while
            // fullAsset may be replaced by null.
            return state.copy(
                resultsViewState = if (given(0)) results!! else state.resultsViewState,
                movieResultsViewState = if (given(1)) movies!! else state.movieResultsViewState,
                showResultsViewState = if (given(2)) shows!! else state.showResultsViewState,
                seriesResultsViewState = if (given(3)) series!! else state.seriesResultsViewState,
                searchQuery = if (given(4)) searchQuery!! else state.searchQuery,
                isQueryBelowThreshold = if (given(7)) isQueryBelowThreshold else state.isQueryBelowThreshold,
                fullAsset = if (given(9)) fullAsset else state.fullAsset,
                isError = if (given(10)) isError else state.isError,
                isLoggedIn = if (given(11)) isLoggedIn else state.isLoggedIn,
            )
        }
    }
}
