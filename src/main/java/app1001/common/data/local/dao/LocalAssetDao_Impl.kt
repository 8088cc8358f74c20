/*
 * Maps favourites and watch-history entities to and from two tables that share one column layout,
 * so every query and write path exists once per table. Writes go through one of four insertion
 * adapters or one of two shared delete statements, each run inside a transaction by insert or
 * delete. Reads go through get, which runs once, or observe, which re-runs on table changes. Both
 * funnel into runQuery, which binds string arguments and hands the cursor to readUserList or
 * readAnonList. Those readers and every adapter's bind depend on the order of COLUMNS, so a column
 * change must touch COLUMNS, bind and both readers together.
 */
package app1001.common.data.local.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.y_2
import androidx.sqlite.db.SupportSQLiteStatement
import app1001.common.data.local.Converters
import app1001.common.data.local.model.AnonLocalAssetEntity
import app1001.common.data.local.model.LocalAsset
import app1001.common.data.local.model.UserLocalAssetEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * LocalAssetDao over LocalDatabase: each entity field is one column of user_local_asset or
 * anon_local_asset, in the order of their CREATE statements; lists, stream details and the premium
 * type are stored as JSON text through Converters.
 */
class LocalAssetDao_Impl(private val __db: RoomDatabase) : LocalAssetDao {

    /**
     * REPLACE overwrites a stored row that clashes with the new one's key or unique constraint;
     * the single-item inserts use it, so the latest values always win.
     */
    private val __insertUserReplace = insertionAdapter<UserLocalAssetEntity>("REPLACE", USER_TABLE)
    /**
     * IGNORE drops a clashing row silently, so the list inserts only add assets not already stored
     * and leave stored ones unchanged.
     */
    private val __insertUserIgnore = insertionAdapter<UserLocalAssetEntity>("IGNORE", USER_TABLE)
    private val __insertAnonReplace = insertionAdapter<AnonLocalAssetEntity>("REPLACE", ANON_TABLE)
    private val __insertAnonIgnore = insertionAdapter<AnonLocalAssetEntity>("IGNORE", ANON_TABLE)

    /**
     * Each object is built once and reused; delete acquires its compiled statement per call and
     * releases it afterwards; each statement empties its whole table.
     */
    private val __deleteAllAnon = object : y_2(__db) {
        override fun createQuery() = "DELETE FROM anon_local_asset"
    }
    private val __deleteAllUser = object : y_2(__db) {
        override fun createQuery() = "DELETE FROM user_local_asset"
    }

    override suspend fun insertOrUpdateUser(localAsset: UserLocalAssetEntity) =
        insert { __insertUserReplace.insert(localAsset) }

    /**
     * The whole list goes in one transaction, so an exception part way leaves the table as it was;
     * an empty list commits an empty transaction.
     */
    override suspend fun insertOrUpdateListUser(localAssetList: List<UserLocalAssetEntity>) =
        insert { __insertUserIgnore.insert(localAssetList) }

    override suspend fun insertOrUpdateAnon(localAsset: AnonLocalAssetEntity) =
        insert { __insertAnonReplace.insert(localAsset) }

    override suspend fun insertOrUpdateListAnon(localAssetList: List<AnonLocalAssetEntity>) =
        insert { __insertAnonIgnore.insert(localAssetList) }

    override suspend fun deleteAllAnon() = delete(__deleteAllAnon)

    override suspend fun deleteAllUser() = delete(__deleteAllUser)

    /**
     * Only playlists are filtered out here; no is_favorite condition is applied, so callers must
     * filter favourites themselves.
     */
    override fun observeFavoritesUser(): Flow<List<UserLocalAssetEntity>?> =
        observe(USER_TABLE, "SELECT * FROM user_local_asset WHERE asset_type != 'playlist'") { readUserList(it) }

    override fun observeFavoritesAnon(): Flow<List<AnonLocalAssetEntity>?> =
        observe(ANON_TABLE, "SELECT * FROM anon_local_asset WHERE asset_type != 'playlist'") { readAnonList(it) }

    /**
     * The episode and movie lookups run the same query; the caller's assetType alone tells them
     * apart, and LIMIT 1 means at most one entity or null.
     */
    override suspend fun getEpisodeUser(id: String, assetType: String): UserLocalAssetEntity? =
        get("SELECT * FROM user_local_asset WHERE asset_id = ? AND asset_type = ? LIMIT 1", id, assetType) { readUserList(it).firstOrNull() }

    override suspend fun getMovieUser(id: String, assetType: String): UserLocalAssetEntity? =
        get("SELECT * FROM user_local_asset WHERE asset_id = ? AND asset_type = ? LIMIT 1", id, assetType) { readUserList(it).firstOrNull() }

    override suspend fun getEpisodeAnon(id: String, assetType: String): AnonLocalAssetEntity? =
        get("SELECT * FROM anon_local_asset WHERE asset_id = ? AND asset_type = ? LIMIT 1", id, assetType) { readAnonList(it).firstOrNull() }

    override suspend fun getMovieAnon(id: String, assetType: String): AnonLocalAssetEntity? =
        get("SELECT * FROM anon_local_asset WHERE asset_id = ? AND asset_type = ? LIMIT 1", id, assetType) { readAnonList(it).firstOrNull() }

    /**
     * show_id need not be unique here and there is no LIMIT, so firstOrNull keeps whichever row
     * the cursor returns first and emits null when none match.
     */
    override fun observeFavoriteUser(id: String): Flow<UserLocalAssetEntity?> =
        observe(USER_TABLE, "SELECT * FROM user_local_asset WHERE show_id = ?", id) { readUserList(it).firstOrNull() }

    override fun observeFavoriteAnon(id: String): Flow<AnonLocalAssetEntity?> =
        observe(ANON_TABLE, "SELECT * FROM anon_local_asset WHERE show_id = ?", id) { readAnonList(it).firstOrNull() }

    override fun observeWatchedEpisodesByShowUser(showId: String): Flow<List<UserLocalAssetEntity>?> =
        observe(USER_TABLE, "SELECT * from user_local_asset WHERE show_id = ? AND asset_type = 'episode'", showId) { readUserList(it) }

    override fun observeWatchedEpisodesByShowAnon(showId: String): Flow<List<AnonLocalAssetEntity>?> =
        observe(ANON_TABLE, "SELECT * from anon_local_asset WHERE show_id = ? AND asset_type = 'episode'", showId) { readAnonList(it) }

    override suspend fun getWatchedEpisodesUser(showId: String, assetType: String): List<UserLocalAssetEntity>? =
        get("SELECT * FROM user_local_asset WHERE show_id = ? AND asset_type = ?", showId, assetType) { readUserList(it) }

    override suspend fun getWatchedEpisodesAnon(showId: String, assetType: String): List<AnonLocalAssetEntity>? =
        get("SELECT * FROM anon_local_asset WHERE show_id = ? AND asset_type = ?", showId, assetType) { readAnonList(it) }

    override fun observeWatchedMovieAnon(id: String): Flow<AnonLocalAssetEntity?> =
        observe(ANON_TABLE, "SELECT * FROM anon_local_asset WHERE asset_id = ? AND asset_type = 'movie' LIMIT 1", id) { readAnonList(it).firstOrNull() }

    override fun observeWatchedMovieUser(id: String): Flow<UserLocalAssetEntity?> =
        observe(USER_TABLE, "SELECT * FROM user_local_asset WHERE asset_id = ? AND asset_type = 'movie' LIMIT 1", id) { readUserList(it).firstOrNull() }

    /**
     * The six rows with the largest last_watched_at come newest first; rows of any type but
     * playlist count.
     */
    override fun observeLatestWatchedItemsAnon(): Flow<List<AnonLocalAssetEntity>?> =
        observe(ANON_TABLE, "SELECT * FROM anon_local_asset WHERE asset_type != 'playlist' ORDER BY last_watched_at DESC LIMIT 6") { readAnonList(it) }

    override fun observeLatestWatchedItemsUser(): Flow<List<UserLocalAssetEntity>?> =
        observe(USER_TABLE, "SELECT * FROM user_local_asset WHERE asset_type != 'playlist' ORDER BY last_watched_at DESC LIMIT 6") { readUserList(it) }

    override suspend fun getFavoritesUser(): List<UserLocalAssetEntity>? =
        get("SELECT * FROM user_local_asset WHERE asset_type != 'playlist'") { readUserList(it) }

    override suspend fun getFavoritesAnon(): List<AnonLocalAssetEntity>? =
        get("SELECT * FROM anon_local_asset WHERE asset_type != 'playlist'") { readAnonList(it) }

    /**
     * For REPLACE and user_local_asset this yields INSERT OR REPLACE INTO `user_local_asset`
     * (`asset_id`,…,`reverseOrder`) VALUES (?,…,?) with 20 placeholders, one per entry in COLUMNS.
     */
    private fun <T : LocalAsset> insertionAdapter(onConflict: String, table: String) =
        object : EntityInsertionAdapter<T>(__db) {
            override fun createQuery() =
                "INSERT OR $onConflict INTO `$table` (${COLUMNS.joinToString(",") { "`$it`" }}) VALUES (${COLUMNS.joinToString(",") { "?" }})"

            override fun bind(statement: SupportSQLiteStatement, entity: T) {
                // Bind positions are 1-based and follow COLUMNS, so position 1 is asset_id and
                // position 20 is reverseOrder; a shifted index writes a value into the wrong
                // column.
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.showId)
                statement.bindString(3, entity.seasonId)
                statement.bindLong(4, entity.seasonNumber.toLong())
                statement.bindLong(5, entity.episodeNumber.toLong())
                statement.bindLong(6, entity.watchedPosition)
                statement.bindLong(7, entity.totalDuration)
                statement.bindLong(8, entity.bookmarkUpdateDate)
                statement.bindString(9, entity.title)
                statement.bindString(10, entity.description)
                statement.bindString(11, Converters.fromList(entity.images))
                statement.bindString(12, entity.type)
                // Booleans are stored as 1 or 0; the readers turn any non-zero value back into
                // true.
                statement.bindLong(13, if (entity.isFavorite) 1L else 0L)
                statement.bindString(14, entity.subtype)
                // Converters turn these typed values into text for storage, and the readers turn
                // the text back with the matching to* function.
                statement.bindString(15, Converters.fromPremiumContentType(entity.premiumContentType))
                statement.bindString(16, Converters.fromStreamingDetails(entity.mpegStreamDetails))
                statement.bindString(17, Converters.fromGenre(entity.genres))
                statement.bindLong(18, if (entity.isFamilySafe) 1L else 0L)
                statement.bindString(19, entity.requiredConsentCode)
                statement.bindLong(20, if (entity.reverseOrder) 1L else 0L)
            }
        }

    /**
     * Room runs the block on its write path, and the explicit transaction makes it all-or-nothing:
     * if block throws, setTransactionSuccessful is skipped and endTransaction rolls the writes
     * back.
     */
    private suspend fun insert(block: () -> Unit) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                block()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * The statement is acquired before the transaction and released in the outer finally, so it
     * goes back to its owner even when the delete or the commit fails.
     */
    private suspend fun delete(statement: y_2) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = statement.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                statement.release(_stmt)
            }
        })
    }

    /** Runs the query once; the arguments fill its ? placeholders in order. */
    private suspend fun <R> get(sql: String, vararg args: String, read: (Cursor) -> R): R =
        CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable { runQuery(sql, args, read) })

    /** Runs the query again each time the table changes. */
    private fun <R> observe(table: String, sql: String, vararg args: String, read: (Cursor) -> R): Flow<R> =
        CoroutinesRoom.createFlow(__db, false, arrayOf(table), Callable { runQuery(sql, args, read) })

    /**
     * Arguments are bound as strings at positions 1, 2, …; for example get(sql, "42", "episode")
     * binds "42" to the first ? and "episode" to the second.
     */
    private fun <R> runQuery(sql: String, args: Array<out String>, read: (Cursor) -> R): R {
        val _statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg -> _statement.bindString(index + 1, arg) }
        // The cursor and the pooled query are closed and released in finally, so a throwing read
        // callback still frees both.
        val _cursor = query(__db, _statement, false, null)
        try {
            return read(_cursor)
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * column[i] is the cursor index of COLUMNS[i]; mpegStreamDetails and genres become null when
     * their cell is SQL NULL, while the other text cells are read as they are.
     */
    private fun readUserList(cursor: Cursor): List<UserLocalAssetEntity> = readRows(cursor) { row, column ->
        UserLocalAssetEntity(
            id = row.getString(column[0]),
            showId = row.getString(column[1]),
            seasonId = row.getString(column[2]),
            seasonNumber = row.getInt(column[3]),
            episodeNumber = row.getInt(column[4]),
            watchedPosition = row.getLong(column[5]),
            totalDuration = row.getLong(column[6]),
            bookmarkUpdateDate = row.getLong(column[7]),
            title = row.getString(column[8]),
            description = row.getString(column[9]),
            images = Converters.toList(row.getString(column[10])),
            type = row.getString(column[11]),
            isFavorite = row.getInt(column[12]) != 0,
            subtype = row.getString(column[13]),
            premiumContentType = Converters.toPremiumContentType(row.getString(column[14])),
            mpegStreamDetails = if (row.isNull(column[15])) null else Converters.toStreamingDetails(row.getString(column[15])),
            genres = if (row.isNull(column[16])) null else Converters.toGenre(row.getString(column[16])),
            isFamilySafe = row.getInt(column[17]) != 0,
            requiredConsentCode = row.getString(column[18]),
            reverseOrder = row.getInt(column[19]) != 0,
        )
    }

    /**
     * Same mapping as readUserList, for the anonymous table; the two readers must change in step
     * with each other and with bind.
     */
    private fun readAnonList(cursor: Cursor): List<AnonLocalAssetEntity> = readRows(cursor) { row, column ->
        AnonLocalAssetEntity(
            id = row.getString(column[0]),
            showId = row.getString(column[1]),
            seasonId = row.getString(column[2]),
            seasonNumber = row.getInt(column[3]),
            episodeNumber = row.getInt(column[4]),
            watchedPosition = row.getLong(column[5]),
            totalDuration = row.getLong(column[6]),
            bookmarkUpdateDate = row.getLong(column[7]),
            title = row.getString(column[8]),
            description = row.getString(column[9]),
            images = Converters.toList(row.getString(column[10])),
            type = row.getString(column[11]),
            isFavorite = row.getInt(column[12]) != 0,
            subtype = row.getString(column[13]),
            premiumContentType = Converters.toPremiumContentType(row.getString(column[14])),
            mpegStreamDetails = if (row.isNull(column[15])) null else Converters.toStreamingDetails(row.getString(column[15])),
            genres = if (row.isNull(column[16])) null else Converters.toGenre(row.getString(column[16])),
            isFamilySafe = row.getInt(column[17]) != 0,
            requiredConsentCode = row.getString(column[18]),
            reverseOrder = row.getInt(column[19]) != 0,
        )
    }

    /** Reads every row; [row] gets the cursor and the index of each of COLUMNS in it. */
    private fun <T> readRows(cursor: Cursor, row: (Cursor, IntArray) -> T): List<T> {
        // getColumnIndexOrThrow throws when a name is missing, so every query must select all of
        // COLUMNS, which SELECT * does; indices are resolved once per cursor, not once per row.
        val column = COLUMNS.map { cursor.getColumnIndexOrThrow(it) }.toIntArray()
        // An empty cursor yields an empty list, never null, even though the DAO's return types
        // allow null.
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) {
            rows.add(row(cursor, column))
        }
        return rows
    }

    /**
     * These names must match both the table names inside the SQL strings and the table passed to
     * observe, or the flows would not re-run after writes.
     */
    companion object {
        private const val USER_TABLE = "user_local_asset"
        private const val ANON_TABLE = "anon_local_asset"

        /** The columns of both asset tables, in the order of their CREATE statements. */
        private val COLUMNS = arrayOf(
            "asset_id", "show_id", "season_id", "season_number", "episode_number", "watched_position",
            "duration", "last_watched_at", "title", "subtitle", "images", "asset_type", "is_favorite",
            "subtype", "premiumContentType", "mpegStreamDetails", "genres", "isFamilySafe",
            "requiredConsentCode", "reverseOrder",
        )

        /** No converter here is passed in by the app, so none has to be registered with the builder. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
