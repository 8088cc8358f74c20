package watching

import app.flow.cont.UserAssetRepository
import app.trailer.startingAt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import paging.PagedResult

/** Continue watching: the stored ids ([source]) and the assets they name, read from the catalogue. */
class ContinueWatchingRepository(val source: Any, private val contentRepository: UserAssetRepository) {
    fun loadContinueWatching(ids: List<String>): Flow<Result<PagedResult<Any>>> = flow {
        emit(runCatching { ids.map { id -> contentRepository.fetchAssetsById(id).getOrThrow() } }.map { PagedResult<Any>(it).startingAt(0) })
    }
}

/** The continue-watching use case: what it reads through. */
class GetContinueWatching(val repository: ContinueWatchingRepository)
