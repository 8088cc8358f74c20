/*
 * Room database declaring one DAO accessor, implemented in LocalDatabase_Impl.
 */
package app1001.common.data.local

import androidx.room.RoomDatabase
import app1001.common.data.local.dao.LocalAssetDao

abstract class LocalDatabase : RoomDatabase() {
    abstract fun assetDao(): LocalAssetDao
}
