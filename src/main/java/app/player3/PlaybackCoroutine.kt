package app.player3

import java.net.HttpURLConnection
import java.net.URL

/**
 * The address the stream at [streamUrl] is served from, after the server's redirects; empty when
 * the stream can't be reached. It blocks, so callers run it on the IO dispatcher.
 */
fun PlaybackCoroutine(streamUrl: String): String = runCatching {
    val connection = URL(streamUrl).openConnection() as HttpURLConnection
    try {
        connection.instanceFollowRedirects = true
        connection.requestMethod = "HEAD"
        if (connection.responseCode in 200..399) connection.url.toString() else ""
    } finally {
        connection.disconnect()
    }
}.getOrDefault("")
