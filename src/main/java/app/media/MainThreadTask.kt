package app.media

import app.config.CoroutineDispatchers
import app.coroutine.ContinueWatchingService
import app.mapper.FavoriteItemMapper
import app.mika.mapper.MikaAssetMapper
import app.player.ServiceConfig
import app.search.SearchApi
import auth.AuthTokenManager
import configuration.ConfigurationStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CarouselRepository

/**
 * What the media loaders share: the configuration ([appConfig] now, [configLoader] to load it), the
 * account calls' preferences and sign-in, the mappers, the IO dispatcher, and the services built on
 * first use from the configuration (the player's, the search's and the continue-watching one).
 */
class MainThreadTask(
    val appConfig: CarouselRepository.Configuration,
    val configLoader: ConfigurationStore,
    val dispatchers: CoroutineDispatchers,
    val networkClient: AuthTokenManager,
    val assetMapper: FavoriteItemMapper,
    val mikaAssetMapper: MikaAssetMapper,
    val ioDispatcher: CoroutineDispatcher,
) {
    val serviceConfig: Lazy<ServiceConfig> = lazy { ServiceLambda(this, 0)() as ServiceConfig }
    val searchApi: Lazy<SearchApi> = lazy { ServiceLambda(this, 2)() as SearchApi }
    val continueWatching: Lazy<ContinueWatchingService> = lazy { ServiceLambda(this, 3)() as ContinueWatchingService }

    /** The first page of assets found for [query]. */
    suspend fun fetchPage(query: String): Result<List<Any?>> =
        withContext(ioDispatcher) { LoadSearchAssets(this@MainThreadTask, query, "", "")(this) }
}
