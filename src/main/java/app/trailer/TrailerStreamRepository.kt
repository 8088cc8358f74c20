package app.trailer

import app1001.common.domain.model.Trailer
import app.flow.cont.UserAssetRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import paging.PagedResult

/**
 * The catalogue reads a screen makes through [contentRepository]; [kind] tells the screens'
 * instances apart.
 */
class TrailerStreamRepository(val contentRepository: UserAssetRepository, val kind: Int) {
    /** The trailer [trailerId] from the catalogue; a failure when it is missing or not a trailer. */
    suspend fun fetchTrailer(trailerId: String): Result<Trailer> =
        contentRepository.fetchAssetsById(trailerId).mapCatching { it as Trailer }

    /** The trailers of category [categoryId] from [offset]: one page, with more after it when it is full. */
    fun loadTrailerCategory(categoryId: String, offset: Int): Flow<Result<PagedResult<Any>>> =
        flow { emit(contentRepository.getAssetsPage(categoryId, offset.toString()).map { it.pageAt(offset, contentRepository) }) }

    /** The assets whose title holds [query], in [language], from [searchType] (the offset of the page): one page. */
    fun replaceResult(query: String, searchType: Int, language: String): Flow<Result<PagedResult<Any>>> =
        flow { emit(contentRepository.fetchAssetsByQuery(query, language, false).map { PagedResult(it.drop(searchType)).startingAt(searchType) }) }

    /** The page of assets that a container's URL path names, from [offset]. */
    fun loadUrlPage(urlPath: String, offset: Int, pageSize: Int): Flow<Result<PagedResult<Any>>> =
        flow { emit(contentRepository.getAssetsPage(urlPath, offset.toString()).map { it.startingAt(offset) }) }
}

/** This page as the items from [offset] on. */
@Suppress("UNCHECKED_CAST")
internal fun PagedResult<*>.startingAt(offset: Int): PagedResult<Any> =
    PagedResult(items as List<Any>, offset + items.size, hasMore)

/** This category page as the items from [offset] on; a full page (the configuration's page size, as [repository] reads it) may have more after it. */
internal fun PagedResult<*>.pageAt(offset: Int, repository: UserAssetRepository): PagedResult<Any> =
    startingAt(offset).copy(hasMore = items.size >= repository.appConfig.config().video.ovpPageSize)
