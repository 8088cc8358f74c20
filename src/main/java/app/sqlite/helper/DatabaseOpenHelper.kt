package app.sqlite.helper

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * The platform SQLite helper behind FrameworkOpenHelper: opens the named database file (in
 * memory when the name is null) and hands configure, create, upgrade and open to the callback.
 */
class DatabaseOpenHelper(
    context: Context,
    databaseName: String?,
    callback: SupportSQLiteOpenHelper.Callback
) {
    private val helper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseName).callback(callback).build()
    )

    fun getDatabase(writable: Boolean): SupportSQLiteDatabase =
        if (writable) helper.writableDatabase else helper.readableDatabase

    fun setWriteAheadLoggingEnabled(enabled: Boolean) = helper.setWriteAheadLoggingEnabled(enabled)

    fun close() = helper.close()
}
