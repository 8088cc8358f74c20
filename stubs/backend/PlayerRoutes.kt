// Stands in for the player's side of the backend: the CDN that serves the streams, the DRM licence service (which always refuses).
package backend

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.jsonObject

/**
 * The streams of streams.json, by their path on the CDN; the CDN origin that the data names
 * ([CDN_ORIGIN]) stands for this server's cdn/ path, so what the server answers names it so. The
 * licence service refuses every content token it is asked for, and keeps who asked.
 */
internal class PlayerRoutes(private val server: BackendServer) {

    /** The licence requests refused so far: protection scheme and pid. */
    val refusedLicences = CopyOnWriteArrayList<Pair<String, String>>()

    /** The stream at [path] (below cdn/): its duration, whether it is live, its audio, subtitle and video tracks. */
    fun stream(exchange: HttpExchange, path: String) {
        val streams = server.json.parseToJsonElement(File(server.data, "streams.json").readText()).jsonObject
        val stream = streams[path.removePrefix("cdn/")]
        if (stream == null) server.send(exchange, 404, """{"error":"no stream"}""") else server.send(exchange, 200, stream.toString())
    }

    /** The content token of a protected stream: never given. */
    fun licence(exchange: HttpExchange, query: Map<String, String>) {
        refusedLicences.add(query["scheme"].orEmpty() to query["pid"].orEmpty())
        server.send(exchange, 403, """{"error":"licence refused"}""")
    }

    companion object {
        /** Where the data's streams and the configuration's CDN are. */
        const val CDN_ORIGIN = "http://127.0.0.1/cdn/"

        /** [body] with the data's CDN origin pointed at this server's cdn/ path ([baseUrl] ends with a slash). */
        fun onThisServer(body: String, baseUrl: String): String = body.replace(CDN_ORIGIN, baseUrl + "cdn/")
    }
}
