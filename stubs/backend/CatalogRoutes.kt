// Stands in for the Mika CMS's catalogue reads of the app's backend: its playlists, a page at a time.
package backend

import com.sun.net.httpserver.HttpExchange
import java.io.File
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The CMS's playlists (those of one id when filters[playlistId][$eq] is given), each with its
 * assets: all of them, or those from pagination[start] on, at most pagination[limit] of them.
 */
internal fun BackendServer.playlistPage(exchange: HttpExchange, query: Map<String, String>) {
    val playlistId = query["filters[playlistId][\$eq]"]
    val start = query["pagination[start]"]?.toIntOrNull() ?: 0
    val limit = query["pagination[limit]"]?.toIntOrNull() ?: Int.MAX_VALUE
    val all = json.parseToJsonElement(File(data, "playlists.json").readText()).jsonArray
    val found = all.filter { playlistId == null || it.jsonObject["playlistId"]?.jsonPrimitive?.contentOrNull == playlistId }.map { playlist ->
        val assets = playlist.jsonObject["assets"]?.jsonArray.orEmpty()
        JsonObject(playlist.jsonObject + ("assets" to JsonArray(assets.drop(start).take(limit))))
    }
    send(exchange, 200, buildJsonObject { put("playlistData", JsonArray(found)) }.toString())
}
