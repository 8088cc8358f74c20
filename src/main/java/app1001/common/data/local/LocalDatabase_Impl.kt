/*
 * Builds the Room database that keeps per-asset playback and catalogue fields in two identically
 * shaped tables, anon_local_asset and user_local_asset. createOpenHelper wires an open callback
 * whose hooks create, drop, migrate and validate those tables, and hands the framework helper to
 * Sentry's wrapper. The other overrides report the DAO's type converters, an empty set of auto
 * migrations, the tables the invalidation tracker watches, and how all rows are wiped. The asset
 * DAO is created on first request and reused afterwards.
 */
package app1001.common.data.local

import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import W3.a
import W3.a_2
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.u_2
import androidx.room.v_2
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.dao.LocalAssetDao_Impl
import app.ui.touch.KeyIndexMap
import app.sqlite.helper.FrameworkOpenHelper
import io.sentry.android.sqlite.SentrySupportSQLiteOpenHelper

public class LocalDatabase_Impl() : LocalDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls to assetDao still share
     * one LocalAssetDao_Impl bound to this database.
     */
    private val _localAssetDao: Lazy<LocalAssetDao> = lazy {
        LocalAssetDao_Impl(this)
    }

    /**
     * The same identity hash string that createAllTables inserts into room_master_table is passed
     * twice to KeyIndexMap, together with the configuration and the callback below.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openCallback = KeyIndexMap(
            config,
            object : u_2(19) {
                // Both asset tables share a 20-column layout keyed by asset_id. IF NOT EXISTS lets
                // the statements rerun on an existing file without error, and INSERT OR REPLACE
                // keeps a single identity row instead of adding duplicates.
                public override fun createAllTables(db: SupportSQLiteDatabase) {
                    // Only mpegStreamDetails and genres lack NOT NULL; onValidateSchema expects
                    // exactly this column set for both tables.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `anon_local_asset` (`asset_id` TEXT NOT NULL, `show_id` TEXT NOT NULL, `season_id` TEXT NOT NULL, `season_number` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `watched_position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `images` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, `subtype` TEXT NOT NULL, `premiumContentType` TEXT NOT NULL, `mpegStreamDetails` TEXT, `genres` TEXT, `isFamilySafe` INTEGER NOT NULL, `requiredConsentCode` TEXT NOT NULL, `reverseOrder` INTEGER NOT NULL, PRIMARY KEY(`asset_id`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `user_local_asset` (`asset_id` TEXT NOT NULL, `show_id` TEXT NOT NULL, `season_id` TEXT NOT NULL, `season_number` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `watched_position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `images` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, `subtype` TEXT NOT NULL, `premiumContentType` TEXT NOT NULL, `mpegStreamDetails` TEXT, `genres` TEXT, `isFamilySafe` INTEGER NOT NULL, `requiredConsentCode` TEXT NOT NULL, `reverseOrder` INTEGER NOT NULL, PRIMARY KEY(`asset_id`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b0f390a5fdf7585d841180e7c8dd6ec')")
                }

                // Drops only the two asset tables and leaves room_master_table, then tells every
                // registered callback about the destructive migration; a null callback list skips
                // that step.
                public override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `anon_local_asset`")
                    db.execSQL("DROP TABLE IF EXISTS `user_local_asset`")
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        val _size = _callbacks.size
                        for (_i in 0.._size - 1) {
                            _callbacks[_i].onDestructiveMigration(db)
                        }
                    }
                }

                // Forwards creation to each registered callback in list order; no table work
                // happens here.
                public override fun onCreate(db: SupportSQLiteDatabase) {
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        val _size = _callbacks.size
                        for (_i in 0.._size - 1) {
                            _callbacks[_i].onCreate(db)
                        }
                    }
                }

                // mDatabase is assigned first, so the invalidation tracker setup and the callbacks
                // both already find the opened connection there.
                public override fun onOpen(db: SupportSQLiteDatabase) {
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        val _size = _callbacks.size
                        for (_i in 0.._size - 1) {
                            _callbacks[_i].onOpen(db)
                        }
                    }
                }

                // All trigger names are read into a list, and use closes the cursor before any
                // DROP runs, so the schema is not altered while the query is still being iterated.
                public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // Drop the FTS content sync triggers before migrating
                    val triggerNames = buildList {
                        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                            while (cursor.moveToNext()) {
                                add(cursor.getString(0))
                            }
                        }
                    }
                    // Only names with the room_fts_content_sync_ prefix are dropped; every other
                    // trigger survives the migration.
                    for (triggerName in triggerNames) {
                        if (triggerName.startsWith("room_fts_content_sync_")) {
                            db.execSQL("DROP TRIGGER IF EXISTS " + triggerName)
                        }
                    }
                }

                public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                // Builds the expected TableInfo for each asset table and compares it with the one
                // TableInfo.a returns for db and that table name. A failed v_2 carries the entity
                // class name with the expected and found layouts; success needs both tables to
                // match.
                public override fun onValidateSchema(db: SupportSQLiteDatabase): v_2 {
                    // Sized for the 20 columns put below.
                    val _columnsAnonLocalAsset: MutableMap<String, a_2> =
                        HashMap<String, a_2>(20)
                    // asset_id alone gets 1 as its first argument, matching its role as the
                    // PRIMARY KEY column in createAllTables.
                    _columnsAnonLocalAsset.put(
                        "asset_id",
                        a_2(1, "asset_id", "TEXT", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "show_id",
                        a_2(0, "show_id", "TEXT", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "season_id",
                        a_2(0, "season_id", "TEXT", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "season_number",
                        a_2(0, "season_number", "INTEGER", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "episode_number",
                        a_2(0, "episode_number", "INTEGER", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "watched_position",
                        a_2(0, "watched_position", "INTEGER", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "duration",
                        a_2(0, "duration", "INTEGER", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "last_watched_at",
                        a_2(0, "last_watched_at", "INTEGER", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "title",
                        a_2(0, "title", "TEXT", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "subtitle",
                        a_2(0, "subtitle", "TEXT", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "images",
                        a_2(0, "images", "TEXT", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "asset_type",
                        a_2(0, "asset_type", "TEXT", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "is_favorite",
                        a_2(0, "is_favorite", "INTEGER", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "subtype",
                        a_2(0, "subtype", "TEXT", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "premiumContentType",
                        a_2(0, "premiumContentType", "TEXT", null, true, 1)
                    )
                    // mpegStreamDetails and genres are the only entries given false, matching the
                    // two columns created without NOT NULL.
                    _columnsAnonLocalAsset.put(
                        "mpegStreamDetails",
                        a_2(0, "mpegStreamDetails", "TEXT", null, false, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "genres",
                        a_2(0, "genres", "TEXT", null, false, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "isFamilySafe",
                        a_2(0, "isFamilySafe", "INTEGER", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "requiredConsentCode",
                        a_2(0, "requiredConsentCode", "TEXT", null, true, 1)
                    )
                    _columnsAnonLocalAsset.put(
                        "reverseOrder",
                        a_2(0, "reverseOrder", "INTEGER", null, true, 1)
                    )
                    val _infoAnonLocalAsset: TableInfo =
                        TableInfo("anon_local_asset", _columnsAnonLocalAsset, HashSet(0), HashSet(0))
                    val _existingAnonLocalAsset: TableInfo = TableInfo.a(db, "anon_local_asset")
                    // Any inequality returns at once, so user_local_asset is never checked while
                    // anon_local_asset differs.
                    if (!_infoAnonLocalAsset.equals(_existingAnonLocalAsset)) {
                        return v_2(
                            false,
                            "anon_local_asset(app1001.common.data.local.model.AnonLocalAssetEntity).\n Expected:\n" + _infoAnonLocalAsset + "\n" + " Found:\n" + _existingAnonLocalAsset,
                        )
                    }
                    // Same 20 column descriptions as anon_local_asset. A schema change to either
                    // table must be mirrored here and in createAllTables, or validation fails.
                    val _columnsUserLocalAsset: MutableMap<String, a_2> =
                        HashMap<String, a_2>(20)
                    _columnsUserLocalAsset.put(
                        "asset_id",
                        a_2(1, "asset_id", "TEXT", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "show_id",
                        a_2(0, "show_id", "TEXT", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "season_id",
                        a_2(0, "season_id", "TEXT", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "season_number",
                        a_2(0, "season_number", "INTEGER", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "episode_number",
                        a_2(0, "episode_number", "INTEGER", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "watched_position",
                        a_2(0, "watched_position", "INTEGER", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "duration",
                        a_2(0, "duration", "INTEGER", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "last_watched_at",
                        a_2(0, "last_watched_at", "INTEGER", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "title",
                        a_2(0, "title", "TEXT", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "subtitle",
                        a_2(0, "subtitle", "TEXT", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "images",
                        a_2(0, "images", "TEXT", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "asset_type",
                        a_2(0, "asset_type", "TEXT", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "is_favorite",
                        a_2(0, "is_favorite", "INTEGER", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "subtype",
                        a_2(0, "subtype", "TEXT", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "premiumContentType",
                        a_2(0, "premiumContentType", "TEXT", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "mpegStreamDetails",
                        a_2(0, "mpegStreamDetails", "TEXT", null, false, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "genres",
                        a_2(0, "genres", "TEXT", null, false, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "isFamilySafe",
                        a_2(0, "isFamilySafe", "INTEGER", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "requiredConsentCode",
                        a_2(0, "requiredConsentCode", "TEXT", null, true, 1)
                    )
                    _columnsUserLocalAsset.put(
                        "reverseOrder",
                        a_2(0, "reverseOrder", "INTEGER", null, true, 1)
                    )
                    val _infoUserLocalAsset: TableInfo =
                        TableInfo("user_local_asset", _columnsUserLocalAsset, HashSet(0), HashSet(0))
                    val _existingUserLocalAsset: TableInfo = TableInfo.a(db, "user_local_asset")
                    if (!_infoUserLocalAsset.equals(_existingUserLocalAsset)) {
                        return v_2(
                            false,
                            "user_local_asset(app1001.common.data.local.model.UserLocalAssetEntity).\n Expected:\n" + _infoUserLocalAsset + "\n" + " Found:\n" + _existingUserLocalAsset,
                        )
                    }
                    // Reached only when both tables equal their expected layouts.
                    return v_2(true, null)
                }
            }, "9b0f390a5fdf7585d841180e7c8dd6ec", "9b0f390a5fdf7585d841180e7c8dd6ec"
        )
        // The framework helper opens the file named local_asset with openCallback.
        // SentrySupportSQLiteOpenHelper.create wraps it, so SQL run through the returned helper
        // goes through Sentry's instrumentation.
        return SentrySupportSQLiteOpenHelper.create(FrameworkOpenHelper(config.context, "local_asset", openCallback))
    }

    /**
     * Both asset tables are watched by name; the two empty maps declare no shadow tables and no
     * view-to-table mapping.
     */
    public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "anon_local_asset", "user_local_asset")

    /**
     * Must run off the main thread. Both DELETEs share one transaction, so a failure in either
     * rolls back both, because setTransactionSuccessful is then never reached.
     */
    public override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `anon_local_asset`")
            _db.execSQL("DELETE FROM `user_local_asset`")
            super.setTransactionSuccessful()
        } finally {
            // Cleanup runs even after a failed delete: the transaction ends first, then a full WAL
            // checkpoint is forced and its result cursor is closed straight away.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Registers the converter classes that LocalAssetDao_Impl reports, keyed by the LocalAssetDao
     * interface; no other DAO is listed.
     */
    public override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> {
        val _typeConvertersMap: MutableMap<Class<out Any?>, List<Class<out Any?>>> = HashMap<Class<out Any?>,
                List<Class<out Any?>>>()
        _typeConvertersMap.put(LocalAssetDao::class.java, LocalAssetDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet<Class<out androidx.room.migration.AutoMigrationSpec>>()

    /**
     * No automatic migrations are declared, so the specs map goes unused and this and
     * getRequiredAutoMigrationSpecs both return empty collections.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    /**
     * Returns the same lazily built DAO on every call.
     */
    public override fun assetDao(): LocalAssetDao = _localAssetDao.value
}
