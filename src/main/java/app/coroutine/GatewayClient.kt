package app.coroutine

import app.network.ApiException
import auth.AuthTokenManager
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.JsonElement
import io.ktor.http.takeFrom
import network.BackendSettings
import network.createHttpClient

/**
 * The account services' calls to the api-gateway at [baseUrl], with the user's token from
 * [authTokenManager] and [headers]. A call the code names no endpoint for fails.
 */
class GatewayClient(authTokenManager: AuthTokenManager, baseUrl: String, headers: Map<String, String> = emptyMap()) {
    val client: HttpClient = createHttpClient(baseUrl, headers, authTokenManager) { "" }
    private val gatewayUrl = BackendSettings.baseUrl(baseUrl)

    suspend fun call(method: HttpMethod, path: String, body: Any? = null, block: HttpRequestBuilder.() -> Unit = {}): HttpResponse {
        val builder = HttpRequestBuilder()
        builder.method = method
        // The path goes under the gateway's address; the client's default request fills in no host a builder already has.
        builder.url { takeFrom(gatewayUrl); appendPathSegments(path) }
        builder.headers.append("x-add-custom-headers", "true")
        // A JSON tree is sent as the tree it is; other bodies by their runtime class.
        if (body is JsonElement) builder.setBody(body, typeInfo<JsonElement>()) else if (body != null) builder.setBody(body)
        builder.block()
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) throw ApiException(response.status, response.bodyAsText())
        return response
    }

    fun unavailable(what: String): Nothing = throw UnsupportedOperationException("the gateway has no endpoint for $what")
}
