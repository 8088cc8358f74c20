package datasource

import app1001.common.domain.model.Asset
import kotlinx.coroutines.flow.Flow

/**
 * The favourites and watch history kept on the device, one list for the signed-in user and one
 * for the anonymous user.
 */
interface LocalDataSource {
    fun observeFavoriteAssets(isUser: Boolean): Flow<List<Asset>>

    fun observeWatchedAssets(isUser: Boolean): Flow<List<Asset>>

    /** Stores the signed-in user's assets; with preserveDownloads, rows already stored are kept as they are. */
    suspend fun updateList(assets: List<Asset>, preserveDownloads: Boolean)

    suspend fun deleteUserData()
}
