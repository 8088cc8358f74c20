package app.util

import java.net.URLEncoder

/** Encodes a value for a URL's query or path, as UTF-8. */
object UrlEncoder {
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
