package app.continuation

import app.account.session.ServiceFactory
import app.coroutine.ContinueWatchingService
import app.flow.cont.UserAssetRepository
import app.mika.mapper.MikaAssetMapper
import app.preferences.PreferencesSource
import app.ui.compose.TransformFlow
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.mika.MikaConfigurationResponse
import datasource.UserAuthDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import paging.PagedResult
import repository.CarouselRepository

/**
 * The items of a page's containers: a container is a Mika playlist (its id), read through the
 * gateway in the user's language with the user's token ([accountContext]), its assets mapped as
 * the catalogue maps them (only family-safe ones in safe mode, as [preferencesSource] keeps it); a
 * continue-watching container holds the user's titles in progress instead.
 * As the carousels' repository it limits a row by the configuration's carousel display limit.
 */
class ContainerRepository(
    val accountContext: UserAuthDataSource,
    val contentRepository: UserAssetRepository,
    val preferencesSource: PreferencesSource,
) : CarouselRepository {
    private val service = ContinueWatchingService(ServiceFactory.GATEWAY, preferencesSource::localeCode, emptyMap(), accountContext)

    private val mapper = MikaAssetMapper(contentRepository.appConfig, object : ContentRepository {
        override suspend fun isFamilySafeOnly(): Result<Boolean> =
            runCatching { preferencesSource.repository.store.data.first()[PreferencesSource.SAFE_MODE] ?: false }

        override suspend fun fetchFeed(): Any? = Result.failure<Any?>(UnsupportedOperationException("no feed for containers"))

        override suspend fun fetchRecommended(contentId: String?): Any? =
            Result.failure<Any?>(UnsupportedOperationException("no recommendations for containers"))
    })

    override val configProvider = object : CarouselRepository.ConfigProvider {
        override val configuration = object : CarouselRepository.Configuration {
            override fun current(): MikaConfigurationResponse = contentRepository.appConfig.config()
        }
    }

    /** A playlist's episodes are all published ones, so every episode of a row can be shown. */
    override fun availableEpisodes(assets: List<Asset>): Set<Asset> = assets.filterIsInstance<Episode>().toSet()

    /**
     * One emission: the container's items from [index] on, cut to the display limit, as one page,
     * with more to load when the row fills it, or the failure that reading it met.
     */
    @Suppress("UNCHECKED_CAST")
    fun containerItems(container: Container, index: Int): Flow<Result<PagedResult<Asset>>> =
        TransformFlow(
            if (container.template.itemType is Container.ItemType.ContinueWatching) {
                // The titles in progress, as the signed-in user's local list keeps them (saved by the player, synced from the account).
                contentRepository.localDataSource.observeWatchedAssets(accountContext.userCredentials.userId.isNotEmpty())
                    .map { watched -> watched.filter { (it as? MediaAsset)?.watchedProgress?.let { p -> p > 0f && p < 1f } == true }.drop(index) }
            } else flow {
                val response = service.fetchPlaylist(container.id)
                emit(mapper.mapAssets(response.playlistData.firstOrNull()?.assets.orEmpty()).drop(index)
                    .take(contentRepository.appConfig.config().video.carouselDisplayLimit))
            },
            this,
            7,
        ).catch { emit(Result.failure<PagedResult<Asset>>(it)) } as Flow<Result<PagedResult<Asset>>>
}
