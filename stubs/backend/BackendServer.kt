// Stands in for the app's backend (api-gateway, Mika CMS, middleware): a small HTTP server on 127.0.0.1 that serves the data under stubs/backend/data.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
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
 * Serves the endpoints the app's start calls. Logins and sessions live in memory: a guest or a
 * password login opens a session (access and refresh token), a refresh gives new tokens (the refresh token
 * is spent, the old access token stays valid as requests may still carry it), and the
 * subscriptions of a session's user come from users.json (none paid and active); an SMS code sent
 * to a phone number is kept until checked, and a right one opens that number's session. The
 * catalogue's playlists (the rows of the CMS pages) come from playlists.json. A voucher of
 * vouchers.json is activated once, by a signed-in user, who then holds its package.
 */
class BackendServer private constructor(private val server: HttpServer, internal val data: File) {

    internal class Session(val userId: String, val refreshToken: String)

    internal val json = Json { ignoreUnknownKeys = true }
    internal val sessionsByAccessToken = ConcurrentHashMap<String, Session>()
    private val accessTokenByRefreshToken = ConcurrentHashMap<String, String>()
    private val smsCodeByPhoneNumber = ConcurrentHashMap<String, String>()
    private val activatedVouchersByUserId = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val myContent by lazy { MyContentRoutes(this) }
    internal val subscriptionRoutes = SubscriptionRoutes(this)
    internal val accountDialogRoutes = AccountDialogRoutes(this)
    internal val player = PlayerRoutes(this)
    private val auth = AuthRoutes(this)
    private val ads = AdRoutes(this)

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').replace(Regex("/+"), "/")
        val query = parseQuery(exchange.requestURI.rawQuery)
        val method = exchange.requestMethod
        when {
            method == "GET" && path == "app/config" -> file(exchange, "app-config.json")
            method == "GET" && path == "app/status" -> file(exchange, "app-status.json")
            method == "GET" && path == "mika/api/configuration" -> file(exchange, "mika-configuration.json")
            method == "GET" && path == "mika/api/dictionaries" -> dictionary(exchange, query["locale"].orEmpty())
            method == "GET" && path == "mika/api/playlists" -> playlistPage(exchange, query)
            method == "POST" && path == "svod/auth/guest" -> guest(exchange)
            method == "POST" && path == "svod/auth/login" -> auth.login(exchange)
            method == "POST" && path == "svod/auth/login/magic-link" -> auth.magicLink(exchange)
            method == "POST" && path == "svod/auth/logout" -> auth.logout(exchange)
            method == "POST" && path == "svod/users/state" -> auth.passwordState(exchange)
            method == "GET" && path == "svod/users/password/rules" -> auth.passwordRules(exchange)
            method == "POST" && path == "svod/users/password" -> auth.setPassword(exchange)
            method == "GET" && path == "svod/users/me" -> auth.me(exchange)
            method == "DELETE" && path == "svod/accounts" -> auth.deleteAccount(exchange)
            method == "POST" && path == "svod/auth/refresh" -> refresh(exchange)
            method == "GET" && path == "svod/subscriptions" -> subscriptions(exchange)
            method == "GET" && path == "svod/subscriptions/plans" -> subscriptionRoutes.plans(exchange, "plans")
            method == "GET" && path == "svod/subscriptions/plans/isp" -> subscriptionRoutes.plans(exchange, "ispPlans")
            method == "GET" && path == "svod/subscriptions/active" -> subscriptionRoutes.active(exchange)
            method == "GET" && path == "svod/subscriptions/latest" -> subscriptionRoutes.latest(exchange)
            method == "POST" && path == "svod/subscriptions/verify" -> subscriptionRoutes.verify(exchange)
            method == "POST" && path == "svod/subscriptions/activate" -> subscriptionRoutes.activate(exchange)
            method == "GET" && path == "svod/isp" -> accountDialogRoutes.ispActivation(exchange)
            method == "POST" && path == "svod/isp/activation" -> accountDialogRoutes.activateViaIsp(exchange)
            method == "GET" && path.startsWith("svod/isp/") -> accountDialogRoutes.ispState(exchange, path.removePrefix("svod/isp/"), query["licensorId"].orEmpty())
            method == "POST" && path.startsWith("svod/consents/") -> accountDialogRoutes.consent(exchange, path.substringAfterLast('/'))
            method == "GET" && path.startsWith("svod/consents/") -> accountDialogRoutes.userConsent(exchange, path.substringAfterLast('/'))
            method == "PUT" && path == "profile/users/settings/safeMode" -> accountDialogRoutes.setSafeMode(exchange)
            method == "GET" && path.startsWith("profile/ratings/") -> accountDialogRoutes.rating(exchange, path.removePrefix("profile/ratings/"))
            method == "POST" && path.startsWith("profile/ratings/") -> accountDialogRoutes.rate(exchange, path.removePrefix("profile/ratings/"))
            method == "POST" && path == "svod/vouchers/activate" -> activateVoucher(exchange)
            method == "POST" && path == "ac/sms/send" -> sendSms(exchange)
            method == "POST" && path == "ac/sms/otp/verify" -> verifySmsCode(exchange)
            method == "GET" && path == "mika/api/assets" -> assets(exchange, query)
            method == "GET" && path == "mika/api/programs" -> programs(exchange, query)
            method == "POST" && path == "api/1/envelope" -> envelope(exchange)
            path == "svod/accounts/favorites" || path.startsWith("svod/accounts/favorites/") ->
                myContent.favorites(exchange, method, path.removePrefix("svod/accounts/favorites").trim('/'))
            path.startsWith("bc/brightcove/xdr/playheads/") -> myContent.playheads(exchange, method, path.substringAfterLast('/'))
            method == "GET" && path.startsWith("cdn/ads/") -> ads.vast(exchange, path)
            method == "GET" && path.startsWith("cdn/images/") -> image(exchange, path.removePrefix("cdn/images/"))
            method == "GET" && path.startsWith("cdn/") -> player.stream(exchange, path)
            method == "GET" && path == "drm/token" -> player.licence(exchange, query)
            else -> send(exchange, 404, """{"error":"not found"}""")
        }
    }

    private fun dictionary(exchange: HttpExchange, locale: String) {
        val name = "dictionary-$locale.json"
        // An unknown locale gets the English dictionary, as the CMS falls back to its default.
        file(exchange, if (File(data, name).isFile) name else "dictionary-en.json")
    }

    /**
     * The Mika CMS's assets (those of assets.json, then the playlists' others) that match every filter given: filters[field][$eq] an
     * exact value, filters[field][$containsi] a text held in the field whatever its case.
     */
    private fun assets(exchange: HttpExchange, query: Map<String, String>) {
        val filters = query.mapNotNull { (key, value) ->
            Regex("""filters\[(\w+)]\[\$(eq|containsi)]""").matchEntire(key)?.let { Triple(it.groupValues[1], it.groupValues[2], value) }
        }
        val playlists = json.parseToJsonElement(File(data, "playlists.json").readText()).jsonArray
        val all = (json.parseToJsonElement(File(data, "assets.json").readText()).jsonArray +
            playlists.flatMap { it.jsonObject["assets"]?.jsonArray.orEmpty() }).distinctBy { it.jsonObject["contentId"] }
        val found = all.filter { asset ->
            filters.all { (field, operator, value) ->
                val actual = (asset.jsonObject[field] as? JsonPrimitive)?.contentOrNull.orEmpty()
                if (operator == "eq") actual == value else actual.contains(value, ignoreCase = true)
            }
        }
        send(exchange, 200, buildJsonObject { put("data", JsonArray(found)) }.toString())
    }

    internal fun users(): List<JsonObject> =
        json.parseToJsonElement(File(data, "users.json").readText()).jsonArray.map { it.jsonObject }

    /** Opens a session of [userId]: its access and refresh tokens. */
    internal fun openSessionTokens(userId: String): Pair<String, String> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        sessionsByAccessToken[access] = Session(userId, refresh)
        accessTokenByRefreshToken[refresh] = access
        return access to refresh
    }

    internal fun openSession(exchange: HttpExchange, userId: String) {
        val (access, refresh) = openSessionTokens(userId)
        send(exchange, 200, buildJsonObject {
            put("authToken", access)
            put("refreshToken", refresh)
            put("resetToken", "")
            put("userId", userId)
            put("isGuest", userId.startsWith("guest-"))
        }.toString())
    }

    private fun guest(exchange: HttpExchange) {
        val deviceId = body(exchange)["deviceId"]?.jsonPrimitive?.contentOrNull.orEmpty()
        openSession(exchange, "guest-" + deviceId.ifEmpty { UUID.randomUUID().toString() })
    }

    private fun refresh(exchange: HttpExchange) {
        val refreshToken = body(exchange)["refreshToken"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val oldAccess = accessTokenByRefreshToken.remove(refreshToken)
        val session = oldAccess?.let { sessionsByAccessToken[it] }
        if (session == null) send(exchange, 401, """{"error":"unknown refresh token"}""")
        else openSession(exchange, session.userId)
    }

    /** The session of the request's bearer token, if it is open. */
    internal fun session(exchange: HttpExchange): Session? =
        sessionsByAccessToken[exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ").trim()]

    private fun subscriptions(exchange: HttpExchange) {
        val session = session(exchange)
        if (session == null) {
            send(exchange, 401, """{"error":"not signed in"}""")
            return
        }
        val user = users().firstOrNull { it["id"]?.jsonPrimitive?.contentOrNull == session.userId }
        val subscriptions = user?.get("subscriptions")?.jsonArray ?: buildJsonArray { }
        val fromVouchers = activatedVouchersByUserId[session.userId].orEmpty().map { voucher ->
            buildJsonObject {
                put("packageCode", voucher["packageCode"]!!)
                put("status", "ACTIVE")
                put("source", "VOUCHER")
            }
        }
        // Those granted by a verified purchase or an activation come first, the newest on top.
        val granted = subscriptionRoutes.granted(session.userId).reversed()
        send(exchange, 200, buildJsonObject { put("subscriptions", JsonArray(granted + subscriptions + fromVouchers)) }.toString())
    }

    /** Activates the voucher whose code the body names for the session's user: a code of vouchers.json, once. */
    private fun activateVoucher(exchange: HttpExchange) {
        val session = session(exchange)
        if (session == null) {
            send(exchange, 401, """{"error":"not signed in"}""")
            return
        }
        val code = body(exchange)["voucherCode"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val voucher = json.parseToJsonElement(File(data, "vouchers.json").readText()).jsonArray.map { it.jsonObject }
            .firstOrNull { it["code"]?.jsonPrimitive?.contentOrNull == code }
        val activated = activatedVouchersByUserId.values.flatten()
        when {
            voucher == null -> send(exchange, 404, """{"error":"unknown voucher"}""")
            voucher in activated -> send(exchange, 409, """{"error":"voucher already used"}""")
            else -> {
                activatedVouchersByUserId.getOrPut(session.userId) { java.util.Collections.synchronizedList(mutableListOf()) }.add(voucher)
                send(exchange, 200, buildJsonObject {
                    put("status", "ACTIVATED")
                    put("packageCode", voucher["packageCode"]!!.jsonPrimitive.content)
                }.toString())
            }
        }
    }

    /** Sends a verification code to a phone number (kept until it is checked) and answers as the SMS service does. */
    private fun sendSms(exchange: HttpExchange) {
        val phone = body(exchange)["phoneNumber"]?.jsonPrimitive?.contentOrNull.orEmpty()
        if (!phone.matches(Regex("\\+[0-9]{6,15}"))) {
            send(exchange, 400, """{"error":"invalid phone number"}""")
            return
        }
        smsCodeByPhoneNumber[phone] = (100000..999999).random().toString()
        send(exchange, 200, buildJsonObject {
            put("sid", "VE" + UUID.randomUUID().toString().replace("-", ""))
            put("to", phone)
            put("channel", "sms")
            put("status", "pending")
            put("valid", false)
        }.toString())
    }

    /** The code last sent to [phoneNumber] and not yet checked: what its owner reads on the phone. */
    fun smsCode(phoneNumber: String): String? = smsCodeByPhoneNumber[phoneNumber]

    /**
     * Checks a code sent by SMS: a right one is used up and opens the session of the number's user
     * (a new user for a number nobody has).
     */
    private fun verifySmsCode(exchange: HttpExchange) {
        val body = body(exchange)
        val phone = body["phoneNumber"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val code = body["code"]?.jsonPrimitive?.contentOrNull
        if (code == null || !smsCodeByPhoneNumber.remove(phone, code)) {
            send(exchange, 401, """{"error":"wrong code"}""")
            return
        }
        val user = users().firstOrNull { it["phoneNumber"]?.jsonPrimitive?.contentOrNull == phone }
        openSession(exchange, user?.get("id")?.jsonPrimitive?.content ?: "user-" + phone.removePrefix("+"))
    }

    internal fun body(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.readBytes().decodeToString()
        return if (text.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(text).jsonObject
    }

    internal fun file(exchange: HttpExchange, name: String) = send(exchange, 200, File(data, name).readText())

    /** An image of the data's images folder (the configuration's image service), as PNG; none there is 404. */
    private fun image(exchange: HttpExchange, name: String) {
        val file = File(data, "images/$name").takeIf { it.isFile && !name.contains("..") }
            ?: return send(exchange, 404, """{"error":"no image"}""")
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, file.length())
        exchange.responseBody.use { it.write(file.readBytes()) }
    }

    internal fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = PlayerRoutes.onThisServer(body, baseUrl).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.contains('=') }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    companion object {
        /** The data the server ships; a relative path is read from the project folder. */
        val DEFAULT_DATA = File("stubs/backend/data")

        /** Starts on 127.0.0.1; port 0 picks a free one. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, data: File = DEFAULT_DATA): BackendServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val backend = BackendServer(server, data)
            server.createContext("/") { exchange ->
                try {
                    backend.route(exchange)
                } catch (e: Exception) {
                    backend.send(exchange, 500, buildJsonObject { put("error", JsonPrimitive(e.toString())) }.toString())
                } finally {
                    exchange.close()
                }
            }
            server.executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
            server.start()
            return backend
        }

        /** Runs the server alone: `port` (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: 8080)
            println("backend on " + backend.baseUrl)
        }
    }
}
