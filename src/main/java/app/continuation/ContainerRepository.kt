package app.continuation

import app.account.session.ServiceFactory
import app.coroutine.ContinueWatchingService
import app.flow.cont.UserAssetRepository
import app.mika.mapper.MikaAssetMapper
import app.preferences.PreferencesSource
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import datasource.UserAuthDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import paging.PagedResult

/**
 * The items of a page's containers: a container is a Mika playlist (its id), read through the
 * gateway in the user's language with the user's token ([accountContext]), its assets mapped as
 * the catalogue maps them (only family-safe ones in safe mode, as [preferencesSource] keeps it).
 */
class ContainerRepository(
    val accountContext: UserAuthDataSource,
    val contentRepository: UserAssetRepository,
    val preferencesSource: PreferencesSource,
) {
    private val service = ContinueWatchingService(ServiceFactory.GATEWAY, preferencesSource::localeCode, emptyMap(), accountContext)

    private val mapper = MikaAssetMapper(contentRepository.appConfig, object : ContentRepository {
        override suspend fun isFamilySafeOnly(): Result<Boolean> =
            runCatching { preferencesSource.repository.store.data.first()[PreferencesSource.SAFE_MODE] ?: false }

        override suspend fun fetchFeed(): Any? = Result.failure<Any?>(UnsupportedOperationException("no feed for containers"))

        override suspend fun fetchRecommended(contentId: String?): Any? =
            Result.failure<Any?>(UnsupportedOperationException("no recommendations for containers"))
    })

    /**
     * One emission: the container's items from [index] on as one page (a playlist comes whole,
     * so no page follows), or the failure that reading it met.
     */
    fun containerItems(container: Container, index: Int): Flow<Result<PagedResult<Asset>>> = flow {
        emit(
            runCatching { service.fetchPlaylist(container.id) }
                .mapCatching { response -> mapper.mapAssets(response.playlistData.firstOrNull()?.assets.orEmpty()) }
                .map { assets -> PagedResult(assets.drop(index), index, false) }
        )
    }
}
