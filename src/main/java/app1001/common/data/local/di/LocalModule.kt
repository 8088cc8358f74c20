/*
 * Wires the local storage layer into Hilt's singleton graph. Three binds hand out implementation
 * classes for the data-source interfaces. The companion provides one Room database and the DAO
 * taken from it, so Hilt must build the database before the DAO. The database opens under a fixed
 * file name with hand-written migrations for schema versions 7 through 11, and each migration
 * changes user_local_asset and anon_local_asset in the same way so the two tables keep matching
 * columns.
 */
package app1001.common.data.local.di

import datasource.AnalyticsDataSourceHelper
import datasource.LocalDataSource
import datasource.UserAuthDataSource

import android.content.Context

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.datasource.LocalAnalyticsDataSourceHelperImpl
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Dagger Hilt Module preparing Room database
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class LocalModule {
    
    /**
     * Any request for UserAuthDataSource gets LocalUserAuthDataSourceImpl, so the implementation
     * must be something the graph can construct itself.
     */
    @Binds
    abstract fun bindLocalUserAccountDataSource(localUserAccountDataSource: LocalUserAuthDataSourceImpl): UserAuthDataSource
    
    @Binds
    abstract fun bindLocalDataSource(localDataSource: LocalDataSourceImpl): LocalDataSource
    
    @Binds
    abstract fun bindLocalAnalyticsDataSourceHelper(localUserAccountDataSource: LocalAnalyticsDataSourceHelperImpl): AnalyticsDataSourceHelper
    
    companion object {
        
        /**
         * Room uses this as the database file name, so changing it opens a new, empty database
         * instead of migrating the existing one.
         */
        private const val DATABASE_NAME = "local_asset"
        
        /**
         * Rows that existed before the upgrade read back '[]' for cue_points. The DEFAULT is
         * required because SQLite will not add a NOT NULL column that has no non-null default.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user_local_asset ADD COLUMN cue_points TEXT NOT NULL DEFAULT '[]'")
                database.execSQL("ALTER TABLE anon_local_asset ADD COLUMN cue_points TEXT NOT NULL DEFAULT '[]'")
            }
        }
        
        // Failures are rethrown so an unsupported DROP COLUMN stops the upgrade with its own error
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both drops share one runCatching. If the first statement throws, the second is
                // skipped, the error is rethrown and the version stays at 8.
                runCatching {
                    database.execSQL("ALTER TABLE user_local_asset DROP COLUMN cue_points")
                    database.execSQL("ALTER TABLE anon_local_asset DROP COLUMN cue_points")
                }.getOrThrow()
            }
        }
        
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                runCatching {
                    // is_premium is a TEXT column, so existing rows hold the string 'false' rather
                    // than a numeric boolean.
                    database.execSQL("ALTER TABLE user_local_asset ADD COLUMN 'is_premium' TEXT NOT NULL DEFAULT 'false'")
                    database.execSQL("ALTER TABLE anon_local_asset ADD COLUMN 'is_premium' TEXT NOT NULL DEFAULT 'false'")
                }
            }
        }
        
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                runCatching {
                    // Rows that existed before this step get an empty string for genres.
                    database.execSQL("ALTER TABLE user_local_asset ADD COLUMN 'genres' TEXT NOT NULL DEFAULT ''")
                    database.execSQL("ALTER TABLE anon_local_asset ADD COLUMN 'genres' TEXT NOT NULL DEFAULT ''")
                }
            }
        }
        
        /**
         * Because the database is a singleton too, every injection point shares the DAO of the one
         * database instance.
         */
        @Singleton
        @Provides
        fun provideLocalAssetDao(
            db: LocalDatabase,
        ): LocalAssetDao {
            return db.assetDao()
        }
        
        /**
         * Room chains the listed migrations by their start and end versions, so a database at
         * version 7 runs 7→8, 8→9, 9→10 and 10→11 in turn. These migrations run when the database
         * is first opened, not when build() is called.
         */
        @Singleton
        @Provides
        fun provideLocalDatabase(
            @ApplicationContext context: Context,
        ): LocalDatabase =
            Room.databaseBuilder(context, LocalDatabase::class.java, DATABASE_NAME)
                .addMigrations(
                    MIGRATION_7_8,
                    MIGRATION_8_9,
                    MIGRATION_9_10,
                    MIGRATION_10_11
                )
                .build()
    }
}
