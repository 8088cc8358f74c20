// Stand-in for Sentry's SQLite open-helper wrapper (io.sentry:sentry-android-sqlite, not served): it hands every call on unchanged
package io.sentry.android.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper

class SentrySupportSQLiteOpenHelper private constructor(
    private val delegate: SupportSQLiteOpenHelper
) : SupportSQLiteOpenHelper by delegate {
    companion object {
        @JvmStatic
        fun create(delegate: SupportSQLiteOpenHelper): SupportSQLiteOpenHelper =
            delegate as? SentrySupportSQLiteOpenHelper ?: SentrySupportSQLiteOpenHelper(delegate)
    }
}
