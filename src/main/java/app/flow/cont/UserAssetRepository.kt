/*
 * Answers the app's catalogue queries by forwarding them to the remote asset source or the user
 * middleware, wrapping some results in PagedResult. It also keeps the local favorites and watch
 * history in step with the signed-in account. On construction it watches the account's user flow.
 * Each time the user id changes, it cancels the running sync and launches a new one on the IO
 * dispatcher in the application scope. Queries that depend on the user read the id from the
 * account's stored credentials at call time.
 */
package app.flow.cont

import app.account.AccountRepository
import app.account.session.UserRepository
import datasource.UserAuthDataSource
import app.media.AssetRemoteSource
import paging.PagedResult
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import repository.AccountRepositoryImpl

class UserAssetRepository(
    private val applicationScope: CoroutineScope,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val middlewareDataSource: UserRepository,
    internal val localDataSource: LocalDataSourceImpl,
    private val assetRemoteSource: AssetRemoteSource,
    private val accountRepository: AccountRepository,
    private val localUserAuthDataSource: UserAuthDataSource,
    internal val appConfig: config.AppConfig,
) {
    // The running sync of the remote user lists into local storage.
    internal var syncJob: Job? = null

    /**
     * Because of distinctUntilChanged, a repeat of the same user id does not restart the sync. The
     * first id emitted triggers an initial sync.
     */
    init {
        // Re-sync whenever the signed-in user changes.
        (accountRepository as AccountRepositoryImpl).userFlow
            .map { it.userId }
            .distinctUntilChanged()
            .onEach {
                // The previous sync is cancelled before a new one is launched. The new job then
                // replaces it in syncJob, so the next user change can cancel it in turn.
                syncJob?.cancel()
                syncJob = applicationScope.launch(ioDispatcher) {
                    AssetListSyncCoroutine(this@UserAssetRepository)()
                }
            }
            .launchIn(applicationScope)
    }

    /**
     * Only items that are Asset are kept, but hasMore is judged on the raw count. With a limit of
     * 10 and 10 raw items, of which 8 are assets, hasMore is still true.
     */
    suspend fun getCarouselAssets(
        rawFeaturedSlot: String,
        releaseYearFilter: String,
    ): Result<PagedResult<Asset>> = assetRemoteSource.getCarouselAssets(
        userId = (accountRepository as AccountRepositoryImpl).credentialsStore.userCredentials.userId,
        rawFeaturedSlot = rawFeaturedSlot,
        releaseYearFilter = releaseYearFilter,
    ).mapCatching { assets ->
        PagedResult(
            items = assets.filterIsInstance<Asset>(),
            // A full carousel means more items may follow.
            hasMore = assets.size >= appConfig.config().video.carouselDisplayLimit,
        )
    }

    suspend fun fetchPagedAssets(
        lastDocumentId: String,
        pageSize: Int,
        pageIndex: Int,
    ) = assetRemoteSource.fetchPagedAssets(
        lastDocumentId = lastDocumentId,
        pageSize = pageSize,
        pageIndex = pageIndex,
    )

    /**
     * fetchMovie builds on this lookup, and its mapCatching turns a result that is not a Movie
     * into a failed Result.
     */
    suspend fun fetchAssetsById(assetId: String) =
        assetRemoteSource.fetchAssetsById(assetId)

    /** The movie [movieId] from the catalogue; a failure when it is missing or not a movie. */
    suspend fun fetchMovie(movieId: String): Result<Movie> = fetchAssetsById(movieId).mapCatching { it as Movie }

    /** Saves the user's watch progress of [asset] ([position] of [duration], in milliseconds) to the account. */
    suspend fun saveProgress(asset: Asset, position: Long, duration: Long): Result<Boolean> =
        accountRepository.updateProgress(asset, position, duration)

    suspend fun fetchAssetsByQuery(
        searchQuery: String,
        assetType: String,
        sort: Boolean,
    ) = assetRemoteSource.fetchAssetsByQuery(searchQuery, assetType)

    suspend fun fetchAssetsByGenre(genre: String) =
        assetRemoteSource.fetchAssetsByGenre(genre)

    /**
     * Works like the carousel query but always reports that no more items follow, so callers get a
     * single page.
     */
    suspend fun getFilteredAssets(
        rawFeaturedSlot: String,
        releaseYearFilter: String,
    ): Result<PagedResult<Asset>> = assetRemoteSource.getFilteredAssets(
        userId = (accountRepository as AccountRepositoryImpl).credentialsStore.userCredentials.userId,
        rawFeaturedSlot = rawFeaturedSlot,
        releaseYearFilter = releaseYearFilter,
    ).mapCatching { assets ->
        PagedResult(
            items = assets.filterIsInstance<Asset>(),
            hasMore = false,
        )
    }

    /**
     * Only the items are set on the PagedResult, so its other fields keep their defaults.
     */
    @JvmName("getAssetsPage")
    suspend fun getAssetsPage(
        featuredSlot: String,
        pageCursor: String,
    ) = assetRemoteSource.getAssetsPage(
        userId = (accountRepository as AccountRepositoryImpl).credentialsStore.userCredentials.userId,
        featuredSlot = featuredSlot,
        pageCursor = pageCursor,
    ).mapCatching { result ->
        PagedResult(
            items = result,
        )
    }

    /** The live channels of the catalogue. */
    suspend fun fetchChannels() = assetRemoteSource.fetchChannels()

    /** The programmes of the channel [channelId] that air between [startTime] and [endTime] (epoch milliseconds). */
    suspend fun fetchPrograms(channelId: String, startTime: Long, endTime: Long) = assetRemoteSource.fetchPrograms(channelId, startTime, endTime)

    @JvmName("fetchAssetsByTag")
    suspend fun fetchAssetsByTag(tag: String) =
        assetRemoteSource.fetchAssetsByTag(tag)

    @JvmName("fetchAssetsBySeries")
    suspend fun fetchAssetsBySeries(seriesTitle: String) =
        assetRemoteSource.fetchAssetsBySeries(seriesTitle)

    /**
     * Collections and ratings are answered by the middleware rather than by the remote asset
     * source.
     */
    @JvmName("fetchAssetsByCollection")
    suspend fun fetchAssetsByCollection(collectionTitle: String) =
        middlewareDataSource.fetchAssetsByCollection(collectionTitle)

    @JvmName("fetchAssetsByRating")
    suspend fun fetchAssetsByRating(minRating: String) =
        middlewareDataSource.fetchAssetsByRating(minRating)
}
