package app.continuation

import app.flow.cont.UserAssetRepository
import app.trailer.startingAt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import paging.PagedResult

/** Loads the shows of a category from the catalogue ([contentRepository]), one page at a time; [kind] tells the callers' instances apart. */
class ContentLoader(val contentRepository: UserAssetRepository, val kind: Int) {
    fun loadShowCategory(categoryId: String, offset: Int): Flow<Result<PagedResult<Any>>> =
        flow { emit(contentRepository.getAssetsPage(categoryId, offset.toString()).map { it.startingAt(offset) }) }

    /** The show [showId] from the catalogue, once; a failure when it can't be read. */
    fun loadShow(showId: String): Flow<Result<Any?>> = flow { emit(contentRepository.fetchAssetsById(showId)) }
}
