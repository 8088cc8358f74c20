// Stands in for media3's LoadErrorHandlingPolicy.LoadErrorInfo (b: error count, c: exception) under its R8 name.
package g7

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

typealias k_2 = LoadErrorHandlingPolicy.LoadErrorInfo

val LoadErrorHandlingPolicy.LoadErrorInfo.b: Int get() = errorCount
val LoadErrorHandlingPolicy.LoadErrorInfo.c: java.io.IOException get() = exception
