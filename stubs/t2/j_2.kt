// Stands in for media3's DataSourceException under its R8 name; a is the reason.
package t2

import androidx.media3.datasource.DataSourceException

val DataSourceException.a: Int get() = reason
