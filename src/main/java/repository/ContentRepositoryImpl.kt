package repository

import app.account.AccountRepository
import app.coroutine.FavoritesApi
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app1001.common.data.local.datasource.LocalDataSourceImpl
import content.ContentDataSource
import datasource.UserAuthDataSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import middleware.MiddlewareDataSource
import preferences.ProtoStorage
import timber.log.Timber

/** The catalogue's contents: from the middleware, kept locally, for the user's account. */
class ContentRepositoryImpl(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val middlewareDataSource: MiddlewareDataSource,
    val localDataSource: LocalDataSourceImpl,
    val contentDataSource: ContentDataSource,
    val accountRepository: AccountRepository,
    val userAuthDataSource: UserAuthDataSource,
    val storage: ProtoStorage,
) {
    /**
     * Stores [asset] in the signed-in user's local list (the user read from the stored credentials
     * at the call); [preserveDownloads] as in [LocalDataSourceImpl.updateList]. Without a user
     * nothing is stored.
     */
    suspend fun updateAsset(asset: Asset, preserveDownloads: Boolean) {
        val credentials = userAuthDataSource.userCredentials
        if (credentials.userId.isNotEmpty()) localDataSource.updateList(listOf(asset), preserveDownloads)
    }

    /** The signed-in user's favourites at the api-gateway. */
    private val favoritesApi by lazy { FavoritesApi(userAuthDataSource, "") }

    /**
     * Marks [asset] a favourite of the signed-in user ([isFavorite] true) or not: first at the
     * api-gateway (a failure there is logged and changes nothing locally), then in the local list,
     * which keeps it with that flag, replacing the row it had. Kinds of asset that the list does
     * not keep are left as they are; without a user nothing changes.
     */
    suspend fun updateWatchProgress(asset: Asset, isFavorite: Boolean) {
        val marked = when (asset) {
            is Movie -> asset.copy(isFavorite = isFavorite)
            is Show -> asset.copy(isFavorite = isFavorite)
            is Episode -> asset.copy(isFavorite = isFavorite)
            is Channel -> asset.copy(isFavorite = isFavorite)
            else -> return
        }
        if (userAuthDataSource.userCredentials.userId.isEmpty()) return
        val atServer = runCatching { if (isFavorite) favoritesApi.addFavorite(asset.id) else favoritesApi.removeFavorite(asset.id) }
            .onFailure { if (it is CancellationException) throw it; Timber.w(it, "favourite %s not changed", asset.id) }
        if (atServer.isSuccess) updateAsset(marked, false)
    }

    /** Whether [assetId] is being downloaded: the offline engine (OfflineDownloads) completes a download as it starts it, so never. */
    fun observeIsDownloading(assetId: String): Flow<Boolean> = flowOf(false)

    /** The show [showId] as the signed-in user's favourites keep it locally; null when it is not among them. */
    fun observeShow(showId: String): Flow<Show?> =
        localDataSource.observeFavoriteAssets(userAuthDataSource.userCredentials.userId.isNotEmpty())
            .map { assets -> assets.filterIsInstance<Show>().firstOrNull { it.id == showId } }
}
