// Stands in for the backend's my-content calls (api-gateway favourites, the video service's playheads): part of the backend stand-in.
package backend

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * A signed-in user's favourites (svod/accounts/favorites: list, add, remove) and playheads
 * (bc/brightcove/xdr/playheads/{userId}: the titles in progress, a saved position), kept per user
 * from what my-content.json holds at the start. Each names titles of the catalogue (assets.json and
 * the playlists' assets) by content id; a title the catalogue lacks is refused.
 */
internal class MyContentRoutes(private val server: BackendServer) {
    private val favoritesByUserId = ConcurrentHashMap<String, MutableList<String>>()

    /** A user's playheads by content id, in seconds, the latest saved last. */
    private val playheadsByUserId = ConcurrentHashMap<String, LinkedHashMap<String, Long>>()

    init {
        val file = File(server.data, "my-content.json")
        if (file.isFile) {
            server.json.parseToJsonElement(file.readText()).jsonObject.forEach { (userId, content) ->
                favoritesByUserId[userId] = content.jsonObject["favorites"]?.jsonArray.orEmpty()
                    .map { it.jsonPrimitive.content }.toMutableList()
                playheadsByUserId[userId] = LinkedHashMap(content.jsonObject["playheads"]?.jsonObject.orEmpty()
                    .mapValues { it.value.jsonPrimitive.longOrNull ?: 0L })
            }
        }
    }

    private fun catalogue(): List<JsonObject> {
        val assets = server.json.parseToJsonElement(File(server.data, "assets.json").readText()).jsonArray
        val playlists = server.json.parseToJsonElement(File(server.data, "playlists.json").readText()).jsonArray
        return (assets + playlists.flatMap { it.jsonObject["assets"]?.jsonArray.orEmpty() })
            .map { it.jsonObject }.distinctBy { it["contentId"] }
    }

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

    /** [id] empty: the list (GET); else POST adds the title [id], DELETE removes it. */
    fun favorites(exchange: HttpExchange, method: String, id: String) {
        val session = server.session(exchange) ?: return server.send(exchange, 401, """{"error":"not signed in"}""")
        val favorites = favoritesByUserId.getOrPut(session.userId) { java.util.Collections.synchronizedList(mutableListOf()) }
        val catalogue = catalogue()
        when {
            method == "GET" && id.isEmpty() -> {
                val items = favorites.mapNotNull { favoriteId -> catalogue.firstOrNull { it.text("contentId") == favoriteId } }.map { asset ->
                    buildJsonObject {
                        put("id", asset.text("contentId"))
                        put("name", asset.text("name"))
                        put("assettypeinternal", asset.text("assetTypeInternal"))
                        put("assettypeexternal", asset.text("assetTypeExternal"))
                        put("isFamilySafe", (asset["familySafe"] as? JsonPrimitive)?.contentOrNull == "true")
                        put("imageportrait", asset.text("imagePortrait"))
                        put("imagelandscape", asset.text("imageLandscape"))
                    }
                }
                server.send(exchange, 200, JsonArray(items).toString())
            }
            id.isEmpty() || method !in setOf("POST", "DELETE") -> server.send(exchange, 405, """{"error":"method not allowed"}""")
            catalogue.none { it.text("contentId") == id } -> server.send(exchange, 404, """{"error":"unknown title"}""")
            else -> {
                val add = method == "POST"
                synchronized(favorites) { favorites.remove(id); if (add) favorites.add(id) }
                server.send(exchange, 200, buildJsonObject { put("id", id); put("favorite", add) }.toString())
            }
        }
    }

    /**
     * GET: the user's titles in progress as the video service gives them (newest first), each with
     * its bookmark (seconds) and duration (milliseconds). POST {videoId, bookmark}: saves a position.
     */
    fun playheads(exchange: HttpExchange, method: String, userId: String) {
        val session = server.session(exchange) ?: return server.send(exchange, 401, """{"error":"not signed in"}""")
        if (session.userId != userId) return server.send(exchange, 403, """{"error":"not this user's playheads"}""")
        val playheads = playheadsByUserId.getOrPut(userId) { LinkedHashMap() }
        val catalogue = catalogue()
        if (method == "POST") {
            val body = server.body(exchange)
            val videoId = body["videoId"]?.jsonPrimitive?.contentOrNull.orEmpty()
            val bookmark = body["bookmark"]?.jsonPrimitive?.longOrNull
            if (catalogue.none { it.text("contentId") == videoId }) return server.send(exchange, 404, """{"error":"unknown title"}""")
            if (bookmark == null || bookmark < 0) return server.send(exchange, 400, """{"error":"bookmark missing"}""")
            synchronized(playheads) { playheads.remove(videoId); playheads[videoId] = bookmark }
            return server.send(exchange, 200, buildJsonObject { put("videoId", videoId); put("bookmark", bookmark) }.toString())
        }
        val videos = synchronized(playheads) { playheads.entries.toList() }.asReversed().mapNotNull { (videoId, bookmark) ->
            val asset = catalogue.firstOrNull { it.text("contentId") == videoId } ?: return@mapNotNull null
            buildJsonObject {
                put("id", videoId)
                put("name", asset.text("name"))
                put("longDescription", asset.text("description"))
                put("duration", ((asset["duration"] as? JsonPrimitive)?.intOrNull ?: 0) * 1000L)
                put("bookmark", bookmark)
                put("customFields", buildJsonObject {
                    put("1001assettypeinternal", asset.text("assetTypeInternal"))
                    put("1001assettypeexternal", asset.text("assetTypeExternal"))
                    put("1001seriesid", asset.text("seriesId"))
                    put("1001seasonnumber", asset.text("seasonNumber"))
                    put("1001episodenumber", asset.text("episodeNumber"))
                })
            }
        }
        server.send(exchange, 200, JsonArray(videos).toString())
    }
}
