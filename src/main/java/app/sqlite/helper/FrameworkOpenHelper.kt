/*
 * Exposes a DatabaseOpenHelper through SupportSQLiteOpenHelper, and builds it lazily on the first
 * request for a readable or writable database. Until then, the write-ahead logging flag is kept in
 * a field and applied when the helper is created; after that, changes are passed straight to the
 * helper.
 */
package app.sqlite.helper

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.ui.touch.KeyIndexMap

class FrameworkOpenHelper(
    private val context: Context,
    override val databaseName: String?,
    private val callback: KeyIndexMap
) : SupportSQLiteOpenHelper {

    // The underlying helper is only created on first access
    private val helper = lazy {
        DatabaseOpenHelper(context, databaseName, callback).also {
            // The flag is read at first access, so a value set earlier through
            // setWriteAheadLoggingEnabled takes effect.
            it.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled)
        }
    }
    private var writeAheadLoggingEnabled = false

    override val readableDatabase: SupportSQLiteDatabase get() =
        helper.value.getDatabase(false)

    override val writableDatabase: SupportSQLiteDatabase get() =
        helper.value.getDatabase(true)

    override fun close() {
        // This check avoids building a helper only to close it.
        if (helper.isInitialized()) {
            helper.value.close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (helper.isInitialized()) {
            helper.value.setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLoggingEnabled = enabled
    }

}
