// Room's TableInfo (androidx.room.util), under its R8 name W3.e_2
package W3

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/** TableInfo.read: the table as the database holds it. */
fun TableInfo.Companion.a(database: SupportSQLiteDatabase, tableName: String): TableInfo = TableInfo.read(database, tableName)
