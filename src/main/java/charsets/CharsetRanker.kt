package charsets

import java.nio.charset.Charset

/** The preference of a charset: UTF-8 first, then UTF-16, then ISO-8859-1, then all others. */
object CharsetRanker {
    @JvmStatic
    fun rank(charset: Charset): Int = when (charset.name()) {
        "UTF-8" -> 0
        "UTF-16" -> 1
        "ISO-8859-1" -> 2
        else -> 3
    }
}
