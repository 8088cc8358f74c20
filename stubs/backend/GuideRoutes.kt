// Stands in for the Mika CMS's programme guide (the programmes of a channel between two times), served from stubs/backend/data/programs.json.
package backend

import com.sun.net.httpserver.HttpExchange
import java.io.File
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private const val MINUTE = 60_000L
private const val DAY = 24 * 60 * MINUTE

/**
 * The programmes of the channel filters[channelId][$eq] that air between filters[endTime][$gt] and
 * filters[startTime][$lt] (epoch milliseconds; equal bounds ask for the programme on air then), in
 * time order. Each channel of programs.json has a day's schedule whose start minutes count from
 * the start of the current hour, so a past, a current and a future programme exist whenever it
 * is asked; the schedule repeats every day before and after. A programme's id is its schedule
 * entry's id and its start minute; its media id is its channel's (the catalogue asset whose stream it airs on).
 */
internal fun BackendServer.programs(exchange: HttpExchange, query: Map<String, String>) {
    val channelId = query["filters[channelId][\$eq]"]
    val from = query["filters[endTime][\$gt]"]?.toLongOrNull() ?: Long.MIN_VALUE
    val to = query["filters[startTime][\$lt]"]?.toLongOrNull() ?: Long.MAX_VALUE
    if (channelId == null || from == Long.MIN_VALUE || to == Long.MAX_VALUE) {
        send(exchange, 400, """{"error":"a channel and a time range are needed"}""")
        return
    }
    val hour = System.currentTimeMillis() / (60 * MINUTE) * (60 * MINUTE)
    val channels = json.parseToJsonElement(File(data, "programs.json").readText()).jsonArray.map { it.jsonObject }
    val channel = channels.firstOrNull { it["channelId"]?.jsonPrimitive?.content == channelId }
    val found = mutableListOf<Pair<Long, kotlinx.serialization.json.JsonObject>>()
    if (channel != null) {
        for (day in Math.floorDiv(from - hour, DAY) - 1..Math.floorDiv(to - hour, DAY) + 1) {
            for (entry in channel["schedule"]!!.jsonArray.map { it.jsonObject }) {
                val start = hour + day * DAY + entry["startMinutes"]!!.jsonPrimitive.int * MINUTE
                val end = start + entry["minutes"]!!.jsonPrimitive.int * MINUTE
                if (start >= maxOf(to, from + 1) || end <= from) continue
                found += start to buildJsonObject {
                    val id = entry["id"]!!.jsonPrimitive.content + "-" + start / MINUTE
                    put("contentId", id)
                    put("mediaId", channelId)
                    put("name", entry["name"]!!)
                    put("description", entry["description"]!!)
                    put("channelId", channelId)
                    put("channelName", channel["channelName"]!!)
                    put("media", channel["stream"]!!)
                    put("startTime", start)
                    put("endTime", end)
                }
            }
        }
    }
    send(exchange, 200, buildJsonObject { put("data", JsonArray(found.sortedBy { it.first }.map { it.second })) }.toString())
}
