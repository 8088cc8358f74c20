// Stands in for the api-gateway's calls of the main screen's dialogs: the internet provider's sign-in, consents, family mode and content ratings.
package backend

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The main screen's dialog calls, per signed-in user: the connection is the internet provider's of
 * isp-network.json, whose subscriber (by phone number, none where it names none) it signs in and
 * whose provider package it activates; consents, family-mode settings and ratings are kept.
 */
class AccountDialogRoutes(private val server: BackendServer) {
    private val consentsByUserId = ConcurrentHashMap<String, MutableSet<String>>()
    internal val safeModeByUserId = ConcurrentHashMap<String, Boolean>()
    internal val ratingsByUserAndContent = ConcurrentHashMap<Pair<String, String>, JsonObject>()

    /** The provider's subscriber of this connection, signed in, and whether their provider package may be taken. */
    fun ispActivation(exchange: HttpExchange) {
        val network = network()
        val user = subscriberOf(network)
        if (user == null) {
            server.send(exchange, 404, """{"error":"no subscriber on this connection"}""")
            return
        }
        val userId = user["id"]!!.jsonPrimitive.content
        val eligible = server.subscriptionRoutes.all(userId).none {
            it.jsonObject["source"]?.jsonPrimitive?.contentOrNull == "ISP" && it.jsonObject["status"]?.jsonPrimitive?.contentOrNull == "ACTIVE"
        }
        val session = server.openSessionTokens(userId)
        server.send(exchange, 200, buildJsonObject {
            put("ispName", network["ispName"]!!.jsonPrimitive.content)
            put("authToken", session.first)
            put("refreshToken", session.second)
            put("isEligible", eligible)
            put("status", "ok")
            put("redirectorUrl", network["pageUrl"]!!.jsonPrimitive.content)
        }.toString())
    }

    /**
     * Activates the provider package of the signed-in user, when they are the subscriber of this
     * connection's provider (the body's ispName): their provider subscription is active again.
     * Answers the provider's page that confirms it.
     */
    fun activateViaIsp(exchange: HttpExchange) = signedIn(exchange) { userId ->
        val network = network()
        val ispName = server.body(exchange)["ispName"]?.jsonPrimitive?.contentOrNull
        val subscriber = subscriberOf(network)
        val lapsed = server.subscriptionRoutes.all(userId).firstOrNull {
            it["paymentMethod"]?.jsonObject?.get("ispName")?.jsonPrimitive?.contentOrNull == ispName
        }
        if (subscriber?.get("id")?.jsonPrimitive?.contentOrNull != userId || ispName != network["ispName"]?.jsonPrimitive?.contentOrNull || lapsed == null) {
            server.send(exchange, 403, """{"error":"not a subscriber of this provider"}""")
            return@signedIn
        }
        server.subscriptionRoutes.grant(userId, JsonObject(lapsed + mapOf("status" to JsonPrimitive("ACTIVE"), "endDate" to JsonPrimitive(""))))
        server.send(exchange, 200, buildJsonObject { put("activationUrl", network["pageUrl"]!!.jsonPrimitive.content) }.toString())
    }

    /**
     * The state at the provider [licensorId] of the subscriber [subscriberId]: "ELIGIBLE" when the
     * provider bills them (an ISP subscription of that provider) and none of those is active, else "NOT_ELIGIBLE".
     */
    fun ispState(exchange: HttpExchange, subscriberId: String, licensorId: String) {
        val billed = server.subscriptionRoutes.all(subscriberId).filter {
            it["paymentMethod"]?.jsonObject?.get("ispName")?.jsonPrimitive?.contentOrNull == licensorId
        }
        val eligible = billed.isNotEmpty() && billed.none { it["status"]?.jsonPrimitive?.contentOrNull == "ACTIVE" }
        server.send(exchange, 200, buildJsonObject {
            put("subscriberId", subscriberId)
            put("licensorId", licensorId)
            put("state", if (eligible) "ELIGIBLE" else "NOT_ELIGIBLE")
        }.toString())
    }

    /** This connection's internet provider, as isp-network.json describes it. */
    private fun network(): JsonObject = server.json.parseToJsonElement(File(server.data, "isp-network.json").readText()).jsonObject

    /** The user whose phone number [network] names as its subscriber, if any. */
    private fun subscriberOf(network: JsonObject): JsonObject? =
        server.users().firstOrNull { it["phoneNumber"]?.jsonPrimitive?.contentOrNull == network["phoneNumber"]?.jsonPrimitive?.contentOrNull }

    fun consent(exchange: HttpExchange, code: String) = signedIn(exchange) { userId ->
        consentsByUserId.getOrPut(userId) { ConcurrentHashMap.newKeySet() }.add(code)
        server.send(exchange, 200, """{"status":"ok"}""")
    }

    /** Whether the signed-in user gave the consent [code]. */
    fun userConsent(exchange: HttpExchange, code: String) = signedIn(exchange) { userId ->
        server.send(exchange, 200, buildJsonObject {
            put("consentCode", code)
            put("isGiven", consentsByUserId[userId]?.contains(code) == true)
        }.toString())
    }

    /** Turns the signed-in user's family (safe) mode on or off (the body's value, "true" or "false"). */
    fun setSafeMode(exchange: HttpExchange) = signedIn(exchange) { userId ->
        when (val value = server.body(exchange)["value"]?.jsonPrimitive?.contentOrNull?.toBooleanStrictOrNull()) {
            null -> server.send(exchange, 400, """{"error":"value must be true or false"}""")
            else -> {
                safeModeByUserId[userId] = value
                server.send(exchange, 200, """{"status":"ok"}""")
            }
        }
    }

    fun rating(exchange: HttpExchange, contentId: String) = signedIn(exchange) { userId ->
        val rating = ratingsByUserAndContent[userId to contentId]
        if (rating == null) server.send(exchange, 404, """{"error":"not rated"}""") else server.send(exchange, 200, rating.toString())
    }

    fun rate(exchange: HttpExchange, contentId: String) = signedIn(exchange) { userId ->
        val body = server.body(exchange)
        ratingsByUserAndContent[userId to contentId] = buildJsonObject {
            body["status"]?.let { put("status", it) }
            put("score", body["score"]?.jsonPrimitive?.contentOrNull?.toIntOrNull() ?: 0)
        }
        server.send(exchange, 200, """{"status":"ok"}""")
    }

    private inline fun signedIn(exchange: HttpExchange, then: (String) -> Unit) {
        val session = server.session(exchange)
        if (session == null) server.send(exchange, 401, """{"error":"not signed in"}""") else then(session.userId)
    }
}
