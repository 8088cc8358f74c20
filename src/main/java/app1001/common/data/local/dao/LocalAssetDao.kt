/*
 * Room DAO over two parallel tables, user_local_asset and anon_local_asset, with nearly every
 * operation written twice, once per table, under a User or Anon suffix. Suspend methods run one
 * query and return a snapshot. Flow methods re-run their query and emit again whenever their table
 * changes. Callers pick the table, and deleteAllUser and deleteAllAnon empty one table without
 * touching the other.
 */
package app1001.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app1001.common.data.local.model.AnonLocalAssetEntity
import app1001.common.data.local.model.UserLocalAssetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LocalAssetDao {

    /**
     * REPLACE deletes any row whose key conflicts with the new one and then inserts the new row,
     * so a stored asset is overwritten as a whole rather than merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateUser(localAsset: UserLocalAssetEntity)

    /**
     * Every row except playlists counts as a favorite, whether it is an episode, a movie or any
     * other type.
     */
    @Query("SELECT * FROM user_local_asset WHERE asset_type != 'playlist'")
    fun observeFavoritesUser(): Flow<List<UserLocalAssetEntity>?>

    /**
     * assetType is an ordinary bound parameter, so passing a different value turns this into the
     * same id-and-type lookup as getMovieUser, which differs only in its default.
     */
    @Query("SELECT * FROM user_local_asset WHERE asset_id = :id AND asset_type = :assetType LIMIT 1")
    suspend fun getEpisodeUser(
        id: String,
        assetType: String = "episode"
    ): UserLocalAssetEntity?

    @Query("SELECT * FROM user_local_asset WHERE asset_id = :id AND asset_type = :assetType LIMIT 1")
    suspend fun getMovieUser(
        id: String,
        assetType: String = "movie"
    ): UserLocalAssetEntity?

    @Query("SELECT * FROM user_local_asset WHERE show_id = :id")
    fun observeFavoriteUser(id: String): Flow<UserLocalAssetEntity?>

    /**
     * IGNORE skips each row that conflicts with an existing one and keeps the stored row, unlike
     * the single-item insert, which replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrUpdateListUser(localAssetList: List<UserLocalAssetEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateAnon(localAsset: AnonLocalAssetEntity)

    @Query("SELECT * FROM anon_local_asset WHERE asset_type != 'playlist'")
    fun observeFavoritesAnon(): Flow<List<AnonLocalAssetEntity>?>

    @Query("SELECT * FROM anon_local_asset WHERE asset_id = :id AND asset_type = :assetType LIMIT 1")
    suspend fun getEpisodeAnon(
        id: String,
        assetType: String = "episode"
    ): AnonLocalAssetEntity?

    @Query("SELECT * FROM anon_local_asset WHERE asset_id = :id AND asset_type = :assetType LIMIT 1")
    suspend fun getMovieAnon(
        id: String,
        assetType: String = "movie"
    ): AnonLocalAssetEntity?

    @Query("SELECT * FROM anon_local_asset WHERE show_id = :id")
    fun observeFavoriteAnon(id: String): Flow<AnonLocalAssetEntity?>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrUpdateListAnon(localAssetList: List<AnonLocalAssetEntity>)

    /**
     * Removes every anonymous row in one statement; the user table is left as it is.
     */
    @Query("DELETE FROM anon_local_asset")
    suspend fun deleteAllAnon()

    @Query("DELETE FROM user_local_asset")
    suspend fun deleteAllUser()

    /**
     * Emits all stored episode rows for one show and re-emits on any change to user_local_asset.
     */
    @Query("SELECT * from user_local_asset WHERE show_id = :showId AND asset_type = 'episode'")
    fun observeWatchedEpisodesByShowUser(
        showId: String
    ): Flow<List<UserLocalAssetEntity>?>


    @Query("SELECT * from anon_local_asset WHERE show_id = :showId AND asset_type = 'episode'")
    fun observeWatchedEpisodesByShowAnon(
        showId: String
    ): Flow<List<AnonLocalAssetEntity>?>


    /**
     * One-shot counterpart of observeWatchedEpisodesByShowUser, except that assetType can be
     * overridden here.
     */
    @Query("SELECT * FROM user_local_asset WHERE show_id = :showId AND asset_type = :assetType")
    suspend fun getWatchedEpisodesUser(
        showId: String,
        assetType: String = "episode"
    ): List<UserLocalAssetEntity>?


    @Query("SELECT * FROM anon_local_asset WHERE show_id = :showId AND asset_type = :assetType")
    suspend fun getWatchedEpisodesAnon(
        showId: String,
        assetType: String = "episode"
    ): List<AnonLocalAssetEntity>?


    @Query("SELECT * FROM anon_local_asset WHERE asset_id = :id AND asset_type = 'movie' LIMIT 1")
    fun observeWatchedMovieAnon(id: String): Flow<AnonLocalAssetEntity?>

    @Query("SELECT * FROM user_local_asset WHERE asset_id = :id AND asset_type = 'movie' LIMIT 1")
    fun observeWatchedMovieUser(id: String): Flow<UserLocalAssetEntity?>

    /**
     * Returns at most six non-playlist rows, newest last_watched_at first; SQL does not fix the
     * order of rows with equal timestamps.
     */
    @Query("SELECT * FROM anon_local_asset WHERE asset_type != 'playlist' ORDER BY last_watched_at DESC LIMIT 6")
    fun observeLatestWatchedItemsAnon(): Flow<List<AnonLocalAssetEntity>?>

    @Query("SELECT * FROM user_local_asset WHERE asset_type != 'playlist' ORDER BY last_watched_at DESC LIMIT 6")
    fun observeLatestWatchedItemsUser(): Flow<List<UserLocalAssetEntity>?>

    /**
     * Snapshot of the same rows that observeFavoritesUser streams.
     */
    @Query("SELECT * FROM user_local_asset WHERE asset_type != 'playlist'")
    suspend fun getFavoritesUser(): List<UserLocalAssetEntity>?

    @Query("SELECT * FROM anon_local_asset WHERE asset_type != 'playlist'")
    suspend fun getFavoritesAnon(): List<AnonLocalAssetEntity>?

}
