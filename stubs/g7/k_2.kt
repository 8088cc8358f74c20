// Stands in for media3's LoadErrorHandlingPolicy.LoadErrorInfo under its R8 name; c is the exception, b the error count.
package g7

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

typealias k_2 = LoadErrorHandlingPolicy.LoadErrorInfo

val LoadErrorHandlingPolicy.LoadErrorInfo.c: java.io.IOException get() = exception

val LoadErrorHandlingPolicy.LoadErrorInfo.b: Int get() = errorCount
