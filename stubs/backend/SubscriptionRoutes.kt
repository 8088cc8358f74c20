// Stands in for the api-gateway's subscription endpoints: plans, ISP plans, active and latest subscriptions, store purchase verification, activation.
package backend

import com.android.billingclient.api.BillingClient
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The subscription calls, per signed-in user: the plans of subscription-plans.json; a store
 * purchase is verified only when the store (the billing stand-in) sold it, once, and then grants
 * its plan's package; an ISP package is activated only for a user the ISP bills (one with an ISP
 * subscription in users.json). The subscriptions granted so far join the user's list.
 */
class SubscriptionRoutes(private val server: BackendServer) {
    private val grantedByUserId = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val verifiedTokens = ConcurrentHashMap.newKeySet<String>()

    private fun plans(kind: String): List<JsonObject> =
        server.json.parseToJsonElement(File(server.data, "subscription-plans.json").readText()).jsonObject[kind]!!.jsonArray.map { it.jsonObject }

    /** The subscriptions granted to [userId] here (store purchases, activations). */
    fun granted(userId: String): List<JsonObject> = grantedByUserId[userId].orEmpty().toList()

    /** All of the user's subscriptions: those of users.json, then the granted ones. */
    internal fun all(userId: String): List<JsonObject> =
        server.users().firstOrNull { it["id"]?.jsonPrimitive?.contentOrNull == userId }?.get("subscriptions")?.jsonArray.orEmpty()
            .map { it.jsonObject } + granted(userId)

    internal fun grant(userId: String, subscription: JsonObject) {
        grantedByUserId.getOrPut(userId) { java.util.Collections.synchronizedList(mutableListOf()) }.add(subscription)
    }

    fun plans(exchange: HttpExchange, kind: String) = server.send(exchange, 200, JsonArray(plans(kind).map { plan ->
        buildJsonObject {
            put("packageCode", plan["packageCode"]!!)
            put("name", plan["name"]!!)
        }
    }).toString())

    /** The session's user's active subscriptions. */
    fun active(exchange: HttpExchange) = signedIn(exchange) { userId ->
        val active = all(userId).filter { it["status"]?.jsonPrimitive?.contentOrNull == "ACTIVE" }
        server.send(exchange, 200, buildJsonObject { put("subscriptions", JsonArray(active)) }.toString())
    }

    /** The user's latest subscription (by its end, expired ones included): its package, status and how it was paid. */
    fun latest(exchange: HttpExchange) = signedIn(exchange) { userId ->
        val latest = all(userId).maxByOrNull { it["endDate"]?.jsonPrimitive?.contentOrNull.orEmpty().ifEmpty { "9999" } }
        if (latest == null) {
            server.send(exchange, 404, """{"error":"no subscription"}""")
            return@signedIn
        }
        val payment = latest["paymentMethod"]?.jsonObject
        server.send(exchange, 200, buildJsonObject {
            put("packageCode", latest["packageCode"]!!.jsonPrimitive.content.toInt())
            put("status", latest["status"]?.jsonPrimitive?.contentOrNull.orEmpty())
            put("subscriptions", buildJsonArray {
                add(buildJsonObject {
                    put("paymentMethod", payment?.get("value")?.jsonPrimitive?.contentOrNull)
                    put("ispName", payment?.get("ispName")?.jsonPrimitive?.contentOrNull)
                    put("expiryDate", latest["endDate"]?.jsonPrimitive?.contentOrNull)
                })
            })
        }.toString())
    }

    /** Verifies a store purchase: one the store sold, not verified before, of a plan on offer; it grants the plan's package. */
    fun verify(exchange: HttpExchange) = signedIn(exchange) { userId ->
        val body = server.body(exchange)
        val token = body["purchaseToken"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val plan = plans("plans").firstOrNull { it["productId"]?.jsonPrimitive?.contentOrNull == body["productId"]?.jsonPrimitive?.contentOrNull }
        when {
            !BillingClient.Store.sold(token) -> server.send(exchange, 403, """{"error":"the store sold no such purchase"}""")
            plan == null -> server.send(exchange, 404, """{"error":"unknown product"}""")
            !verifiedTokens.add(token) -> server.send(exchange, 409, """{"error":"purchase already verified"}""")
            else -> grantAndAnswer(exchange, userId, plan, "GOOGLE_PLAY", "store", null)
        }
    }

    /** Activates an ISP plan for a user the ISP bills, paid by the ISP. */
    fun activate(exchange: HttpExchange) = signedIn(exchange) { userId ->
        val body = server.body(exchange)
        val plan = plans("ispPlans").firstOrNull { it["packageCode"]?.jsonPrimitive?.contentOrNull == body["packageCode"]?.jsonPrimitive?.contentOrNull }
        val isp = all(userId).firstOrNull { it["source"]?.jsonPrimitive?.contentOrNull == "ISP" }?.get("paymentMethod")?.jsonObject
        when {
            plan == null -> server.send(exchange, 404, """{"error":"unknown package"}""")
            isp == null || body["paymentMethod"]?.jsonPrimitive?.contentOrNull != "isp" ->
                server.send(exchange, 403, """{"error":"no internet provider bills this user"}""")
            else -> grantAndAnswer(exchange, userId, plan, "ISP", "isp", isp["ispName"]?.jsonPrimitive?.contentOrNull)
        }
    }

    private fun grantAndAnswer(exchange: HttpExchange, userId: String, plan: JsonObject, source: String, paidBy: String, ispName: String?) {
        val packageCode = plan["packageCode"]!!.jsonPrimitive.content
        grant(userId, buildJsonObject {
            put("packageCode", packageCode.toInt())
            put("status", "ACTIVE")
            put("source", source)
            put("type", plan["type"]!!)
            put("endDate", "")
            put("paymentMethod", buildJsonObject {
                put("value", paidBy)
                put("ispName", ispName)
            })
        })
        server.send(exchange, 200, buildJsonObject {
            put("status", "ACTIVATED")
            put("packageCode", packageCode)
        }.toString())
    }

    private inline fun signedIn(exchange: HttpExchange, then: (String) -> Unit) {
        val session = server.session(exchange)
        if (session == null) server.send(exchange, 401, """{"error":"not signed in"}""") else then(session.userId)
    }
}
