// Stands in for media3's HttpDataSource.InvalidResponseCodeException (d: the response code) under its R8 name.
package t2

import androidx.media3.datasource.HttpDataSource

typealias A_2 = HttpDataSource.InvalidResponseCodeException

val HttpDataSource.InvalidResponseCodeException.d: Int get() = responseCode
