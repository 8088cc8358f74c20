/*
 * Holds the content screen's state as one immutable value: modules, edit mode, watchlist count,
 * selected tab titles, page and favourite lists.
 */
package app.content.state

import app1001.common.domain.model.cms.Page

data class MyContentState(
    val modules: List<MyContentModuleState>,
    val isInEditMode: Boolean,
    val totalWatchlistCount: Int?,
    val selectedTabTitles: Set<Int>,

    val page: Page,

    val allFavorites: List<Any>,
    val filteredFavorites: List<Any>
) {
    companion object {
        /**
         * The watchlist count starts as null rather than zero.
         */
        val EMPTY = MyContentState(
            modules = emptyList(),
            isInEditMode = false,
            totalWatchlistCount = null,
            selectedTabTitles = emptySet(),
            page = Page.EMPTY,

            allFavorites = emptyList(),
            filteredFavorites = emptyList()
        )
    }
}
