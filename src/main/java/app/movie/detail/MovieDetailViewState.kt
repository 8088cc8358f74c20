/*
 * Holds everything the movie detail screen renders, copied on each compare-and-set update.
 */
package app.movie.detail

import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Page

/**
 * Defaults equal INITIAL; a failure in the view model rebuilds the state from them with isLoading
 * false and isError true.
 */
data class MovieDetailViewState(
    val page: Page = Page.EMPTY,
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val movie: Movie = Movie("", isFamilySafe = true, requiredConsentCode = "", externalId = "", reverseOrder = true),
    val isDownloadOverMobileDataDialogVisible: Boolean = false,
    val hasSeeAll: Boolean = false,
    val isps: List<String> = emptyList()
) {

    companion object {
        /**
         * The placeholder Movie has an empty id until a real movie arrives.
         */
        val INITIAL: MovieDetailViewState = MovieDetailViewState(
            page = Page.EMPTY,
            isLoading = true,
            isError = false,
            movie = Movie("", isFamilySafe = true, requiredConsentCode = "", externalId = "", reverseOrder = true),
            isDownloadOverMobileDataDialogVisible = false,
            hasSeeAll = false,
            isps = emptyList()
        )
    }
}
