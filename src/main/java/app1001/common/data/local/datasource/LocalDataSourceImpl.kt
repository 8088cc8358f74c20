package app1001.common.data.local.datasource

import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.data.local.model.LocalAsset
import app1001.common.data.local.model.UserLocalAssetEntity
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import datasource.LocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Favourites and watch history in LocalDatabase: the signed-in user's in user_local_asset, the
 * anonymous user's in anon_local_asset. Each row keeps the type of the asset it came from, which
 * picks the domain model it is read back as.
 */
class LocalDataSourceImpl(
    private val localAssetDao: LocalAssetDao,
    private val localAssetMapper: LocalAssetMapper,
) : LocalDataSource {

    /** Stored assets flagged as favourites. */
    override fun observeFavoriteAssets(isUser: Boolean): Flow<List<Asset>> =
        (if (isUser) localAssetDao.observeFavoritesUser() else localAssetDao.observeFavoritesAnon())
            .map { assets -> assets.orEmpty().filter { it.isFavorite }.map(::toDomain) }

    /** The most recently watched stored assets, newest first. */
    override fun observeWatchedAssets(isUser: Boolean): Flow<List<Asset>> =
        (if (isUser) localAssetDao.observeLatestWatchedItemsUser() else localAssetDao.observeLatestWatchedItemsAnon())
            .map { assets -> assets.orEmpty().map(::toDomain) }

    /** Assets of another kind than movie, show, episode or channel are not stored. */
    override suspend fun updateList(assets: List<Asset>, preserveDownloads: Boolean) {
        val entities = assets.mapNotNull(::toUserEntity)
        if (preserveDownloads) {
            localAssetDao.insertOrUpdateListUser(entities)
        } else {
            entities.forEach { localAssetDao.insertOrUpdateUser(it) }
        }
    }

    override suspend fun deleteUserData() = localAssetDao.deleteAllUser()

    /** Whether the signed-in user's stored asset [id] is a favourite. */
    suspend fun isFavorite(id: String): Boolean = localAssetDao.getFavoritesUser().orEmpty().any { it.id == id && it.isFavorite }

    private fun toUserEntity(asset: Asset): UserLocalAssetEntity? = when (asset) {
        is Movie -> localAssetMapper.mapToLocalAssetUser(asset)
        is Show -> localAssetMapper.mapToLocalAssetUser(asset)
        is Episode -> localAssetMapper.mapToLocalAssetUser(asset)
        is Channel -> localAssetMapper.mapToLocalAssetUser(asset)
        else -> null
    }

    private fun toDomain(localAsset: LocalAsset): Asset = when (localAsset.type) {
        "show" -> localAssetMapper.mapToDomainShow(localAsset)
        "episode" -> localAssetMapper.mapToDomainEpisode(localAsset)
        "channel" -> localAssetMapper.mapToDomainChannel(localAsset)
        else -> localAssetMapper.mapToDomainMovie(localAsset)
    }
}
