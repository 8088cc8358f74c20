// Stands in for media3's HttpDataSource.InvalidResponseCodeException under its R8 name; d is the response code.
package t2

import androidx.media3.datasource.HttpDataSource

typealias A_2 = HttpDataSource.InvalidResponseCodeException

val HttpDataSource.InvalidResponseCodeException.d: Int get() = responseCode
