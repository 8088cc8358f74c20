// Stands in for the R8-renamed okhttp3.HttpUrl.Companion.get(String) (toHttpUrl).
package okhttp3

import okhttp3.HttpUrl.Companion.toHttpUrl

fun HttpUrl.Companion.c(url: String): HttpUrl = url.toHttpUrl()
