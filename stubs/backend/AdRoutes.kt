// Stands in for the ad server that the configuration's ad tag names: the VAST files of data/ads.
package backend

import com.sun.net.httpserver.HttpExchange
import java.io.File

/** The VAST files kept in data/ads, each at cdn/ads/ and its name. */
internal class AdRoutes(private val server: BackendServer) {

    /** The VAST file at [path] (cdn/ads/NAME), or 404 where data/ads holds none of that name. */
    fun vast(exchange: HttpExchange, path: String) {
        val folder = File(server.data, "ads")
        val file = File(folder, path.removePrefix("cdn/ads/"))
        if (file.parentFile != folder || !file.isFile) server.send(exchange, 404, """{"error":"no ad"}""") else server.send(exchange, 200, file.readText())
    }
}
