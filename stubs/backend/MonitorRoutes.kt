// Stands in for the crash-reporting service (Sentry's envelope endpoint): keeps the envelopes the app sends, in order.
package backend

import com.sun.net.httpserver.HttpExchange
import java.util.Collections
import java.util.WeakHashMap
import java.util.zip.GZIPInputStream

private val envelopesByServer = WeakHashMap<BackendServer, MutableList<String>>()

/** The envelopes this server received, each as its text (a JSON header line, then each item's header and payload). */
val BackendServer.envelopes: MutableList<String>
    get() = synchronized(envelopesByServer) { envelopesByServer.getOrPut(this) { Collections.synchronizedList(mutableListOf()) } }

/** Keeps an envelope sent to api/{project}/envelope (gzipped or plain) and answers with its event id, as the service does. */
internal fun BackendServer.envelope(exchange: HttpExchange) {
    val bytes = exchange.requestBody.readBytes()
    val gzipped = exchange.requestHeaders.getFirst("Content-Encoding") == "gzip"
    val text = (if (gzipped) GZIPInputStream(bytes.inputStream()).readBytes() else bytes).decodeToString()
    envelopes += text
    val eventId = Regex("\"event_id\"\\s*:\\s*\"([0-9a-f]+)\"").find(text.lineSequence().first())?.groupValues?.get(1).orEmpty()
    send(exchange, 200, """{"id":"$eventId"}""")
}
