// Stands in for media3's TimestampAdjuster, Log and Consumer under the names the app's code gives them.
package util

import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Log

typealias TimestampAdjuster = androidx.media3.common.util.TimestampAdjuster

/** A consumer of any value (media3's Consumer). */
fun interface ValueConsumer : Consumer<Any>

object Logger {
    @JvmStatic fun error(tag: String, message: String) = Log.e(tag, message)
}
