// Stands in for the api-gateway's account endpoints (password sign-in, password state and rules, passwords, magic links, the user, sign-out, account deletion).
package backend

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The accounts of users.json as the users change them while the server runs: a password set or
 * reset replaces the file's, a deleted account is gone (its sessions closed), a magic link of
 * magic-links.json signs its user in once.
 */
internal class AuthRoutes(private val server: BackendServer) {
    private val passwordByUserId = ConcurrentHashMap<String, String>()
    private val deletedUserIds = ConcurrentHashMap.newKeySet<String>()
    private val usedMagicCodes = ConcurrentHashMap.newKeySet<String>()

    private fun JsonObject.text(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull

    /** The accounts that exist now, with their current passwords. */
    private fun accounts(): List<JsonObject> = server.users().filter { it.text("id") !in deletedUserIds }.map { user ->
        val password = passwordByUserId[user.text("id")] ?: return@map user
        JsonObject(user + ("password" to JsonPrimitive(password)))
    }

    private fun account(userId: String?): JsonObject? = accounts().firstOrNull { it.text("id") == userId }

    /** The user whose phone number is [phone]; one who signed up by code has no entry but an id of its number. */
    private fun userIdOf(phone: String): String? =
        accounts().firstOrNull { it.text("phoneNumber") == phone }?.text("id")
            ?: ("user-" + phone.removePrefix("+")).takeIf { passwordByUserId.containsKey(it) && it !in deletedUserIds }

    private fun passwordOf(userId: String): String? = passwordByUserId[userId] ?: account(userId)?.text("password")

    /** Signs in by phone number and password: a wrong pair is refused. */
    fun login(exchange: HttpExchange) {
        val body = server.body(exchange)
        val userId = userIdOf(body.text("phoneNumber").orEmpty())
        if (userId == null || passwordOf(userId) == null || passwordOf(userId) != body.text("password")) {
            server.send(exchange, 401, """{"error":"wrong phone number or password"}""")
        } else server.openSession(exchange, userId)
    }

    /** Whether the account of the body's phone number (or e-mail) has a password. */
    fun passwordState(exchange: HttpExchange) {
        val body = server.body(exchange)
        val credential = body.text("phoneNumber") ?: body.text("email").orEmpty()
        val userId = userIdOf(credential)
        server.send(exchange, 200, buildJsonObject {
            put("passwordSet", userId != null && passwordOf(userId) != null)
            put("message", if (userId == null) "unknown user" else "")
        }.toString())
    }

    /** The rules a new password must meet, as a regular expression. */
    fun passwordRules(exchange: HttpExchange) = server.file(exchange, "password-rules.json")

    /** Sets the signed-in user's password, when it meets the rules. */
    fun setPassword(exchange: HttpExchange) {
        val session = server.session(exchange)
        val password = server.body(exchange).text("password").orEmpty()
        val rules = Regex(server.json.parseToJsonElement(File(server.data, "password-rules.json").readText()).jsonObject.text("regex")!!)
        when {
            session == null || session.userId.startsWith("guest-") -> server.send(exchange, 401, """{"error":"not signed in"}""")
            !rules.matches(password) -> server.send(exchange, 400, """{"error":"the password does not meet the rules"}""")
            else -> {
                passwordByUserId[session.userId] = password
                server.send(exchange, 200, """{"status":"ok"}""")
            }
        }
    }

    /** Signs in the user of a magic link's code; each code works once. */
    fun magicLink(exchange: HttpExchange) {
        val code = server.body(exchange).text("magicLinkCode").orEmpty()
        val link = server.json.parseToJsonElement(File(server.data, "magic-links.json").readText()).jsonArray
            .map { it.jsonObject }.firstOrNull { it.text("code") == code }
        val userId = link?.text("userId")
        if (userId == null || account(userId) == null || !usedMagicCodes.add(code)) {
            server.send(exchange, 401, """{"error":"unknown or used code"}""")
        } else server.openSession(exchange, userId)
    }

    /** The signed-in user: id and phone number. */
    fun me(exchange: HttpExchange) {
        val session = server.session(exchange)
        val user = session?.let { account(it.userId) }
        if (session == null || session.userId.startsWith("guest-")) {
            server.send(exchange, 401, """{"error":"not signed in"}""")
            return
        }
        server.send(exchange, 200, buildJsonObject {
            put("userId", session.userId)
            put("mobileNumber", user?.text("phoneNumber") ?: ("+" + session.userId.removePrefix("user-")))
            put("emails", buildJsonArray { })
        }.toString())
    }

    /** Ends the request's session. */
    fun logout(exchange: HttpExchange) {
        val token = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ").trim()
        if (server.sessionsByAccessToken.remove(token) == null) server.send(exchange, 401, """{"error":"not signed in"}""")
        else server.send(exchange, 200, """{"status":"ok"}""")
    }

    /** Deletes the signed-in user's account and closes all of its sessions. */
    fun deleteAccount(exchange: HttpExchange) {
        val session = server.session(exchange)
        if (session == null || session.userId.startsWith("guest-")) {
            server.send(exchange, 401, """{"error":"not signed in"}""")
            return
        }
        deletedUserIds.add(session.userId)
        passwordByUserId.remove(session.userId)
        server.sessionsByAccessToken.values.removeIf { it.userId == session.userId }
        server.send(exchange, 200, """{"status":"ok"}""")
    }
}
