// Room's TableInfo.Column (androidx.room.util), under its R8 name W3.a_2
package W3

import androidx.room.util.TableInfo

typealias a_2 = TableInfo.Column

/** The R8 form's argument order: primary key position first, notNull after the default value. */
fun a_2(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int): TableInfo.Column =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
