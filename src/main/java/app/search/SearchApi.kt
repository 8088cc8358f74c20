package app.search

import auth.AuthTokenManager
import search.SearchItem

/** A search service's answer: the items found. */
data class SearchResponse(val items: List<SearchItem>)

/**
 * The search service at [endpointURL], searched with [appKey] for the session [sessionKeyProvider]
 * gives, over [transport]'s sign-in. The code names the service's address and key but no path or
 * parameters of it, so each search answers a failure.
 */
class SearchApi(
    val endpointURL: String,
    val sessionKeyProvider: () -> Any?,
    val transport: AuthTokenManager,
    val appKey: String,
) {
    /** The query typed last. */
    var query: String = ""

    private fun unavailable(): Nothing =
        throw UnsupportedOperationException("the code names no path of the search service at $endpointURL")

    /** The items for [query] on the page [pageKey], limited by [filter]. */
    suspend fun search(query: String, pageKey: String, filter: String): SearchResponse = unavailable()

    /** The assets for [query] on the page [pageKey], limited by [filter]. */
    suspend fun searchAssets(query: String, pageKey: String, filter: String): SearchResponse = unavailable()
}
